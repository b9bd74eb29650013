/*
 * initView attaches four presenters to this activity and asks for the school, the latest version
 * and the courses; answers arrive on the matching callbacks on the main thread. Courses become one
 * ListView page per course, and a row opens LessonDetailActivity with that lesson's id. The unread
 * count is fetched on every resume and shown in the single menu item, and every failure also ends
 * a pull to refresh.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.bean.Course;
import com.brarovia.newyunketang.bean.School;
import com.brarovia.newyunketang.bean.Version;
import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.MessageNumberPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.widget.NoScrollViewPager;
import com.brarovia.newyunketang.widget.ViewsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home: a tab a course, each listing its lessons. The views and appName are set by
 * MainActivity_ViewBinding.
 */
public class MainActivity extends BaseActivity implements SchoolAuthPresenter.View,
        MessageNumberPresenter.View, CheckVersionPresenter.View, HighCustomPresenter.View {
    TabLayout tabLayout;
    NoScrollViewPager viewPager;
    SmartRefreshLayout refreshLayout;
    /**
     * Title of the update dialog.
     */
    String appName;

    /**
     * Set by inject(), which BaseActivity.onCreate runs before initView attaches them.
     */
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;
    @Inject
    MessageNumberPresenter messageNumberPresenter;
    @Inject
    CheckVersionPresenter checkVersionPresenter;
    @Inject
    HighCustomPresenter highCustomPresenter;

    /**
     * Last unread count, read whenever the menu is rebuilt.
     */
    private int messageNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void inject() {
        MainActivity_MembersInjector.create(SchoolAuthPresenter::new, MessageNumberPresenter::new,
                CheckVersionPresenter::new, HighCustomPresenter::new).injectMembers(this);
    }

    @Override
    protected void initView() {
        schoolAuthPresenter.attachView(this);
        messageNumberPresenter.attachView(this);
        checkVersionPresenter.attachView(this);
        highCustomPresenter.attachView(this);
        tabLayout.setupWithViewPager(viewPager);
        // Pull to refresh only reloads the courses; onHighCustom or onFail ends it.
        refreshLayout.setOnRefreshListener(layout -> highCustomPresenter.highCustom());
        schoolAuthPresenter.schoolAuth();
        checkVersionPresenter.checkVersion();
        highCustomPresenter.highCustom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, e.g. back from MessageActivity, so the count follows reads and
        // clears made there.
        messageNumberPresenter.messageNumber();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The only item; its title carries the count, and any selection opens MessageActivity.
        menu.add(getString(R.string.message_number, messageNumber))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, MessageActivity.class));
        return true;
    }

    @Override
    public void onSchoolAuth(School school) {
        if (school.certified) {
            getSupportActionBar().setSubtitle(school.name);
        } else {
            Toast.makeText(this, R.string.school_not_certified, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessageNumber(int number) {
        messageNumber = number;
        // Rebuilds the menu so onCreateOptionsMenu shows the new count.
        invalidateOptionsMenu();
    }

    @Override
    public void onVersion(Version version) {
        try {
            // Only a higher server code shows the dialog, e.g. 12 against installed 11; equal or
            // lower, or an unknown package, shows nothing.
            if (version.versionCode <= getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Update opens version.url with whatever app handles it; cancel just closes.
        new AlertDialog.Builder(this).setTitle(appName)
                .setMessage(getString(R.string.new_version, version.versionName, version.content))
                .setPositiveButton(R.string.update, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onHighCustom(List<Course> courses) {
        // Ends the refresh whether it came from a pull or from initView.
        refreshLayout.finishRefresh();
        List<ListView> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (Course course : courses) {
            ListView list = new ListView(this);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, course.lessons));
            // Each listener captures its own course, so rows map to that course's lessons.
            list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                    new Intent(this, LessonDetailActivity.class)
                            .putExtra(LessonDetailActivity.ID, course.lessons.get(position).id)));
            pages.add(list);
            titles.add(course.name);
        }
        // A new adapter replaces every tab at once.
        viewPager.setAdapter(new ViewsPagerAdapter(pages, titles));
    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
        // Any failure, even from the school or version request, marks the refresh as failed.
        refreshLayout.finishRefresh(false);
    }

    @Override
    protected void onDestroy() {
        // Detaching drops answers that come after the screen is gone.
        schoolAuthPresenter.detachView();
        messageNumberPresenter.detachView();
        checkVersionPresenter.detachView();
        highCustomPresenter.detachView();
        super.onDestroy();
    }
}
