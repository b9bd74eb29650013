/*
 * Checks MainActivity's home screen against StubServer's data. Courses become tabs whose pages are
 * lesson lists, the school name becomes the action bar subtitle, a newer version opens an update
 * dialog, and the unread message count goes into the menu. Tests edit StubServer.data before or
 * during the run to steer the answers, and ServerTest reseeds it before the next test.
 */
package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.ServerTest;
import com.brarovia.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTest {
    @Test
    public void homeShowsTheServersData() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits for all three results because the courses, version and school answers arrive
        // independently.
        await(() -> activity.viewPager.getAdapter() != null && ShadowDialog.getLatestDialog() != null
                && activity.getSupportActionBar().getSubtitle() != null);
        assertEquals("布拉罗维亚职业学校", activity.getSupportActionBar().getSubtitle());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("财务管理", activity.tabLayout.getTabAt(1).getText());
        // The pager's first child is the first course's lesson list. Row 1 holds lesson id 2,
        // which the click must pass on as ID.
        ListView lessons = (ListView) activity.viewPager.getChildAt(0);
        assertEquals("第二节 借贷记账", lessons.getItemAtPosition(1).toString());
        // A null view still fires the item listener with position 1 and id 1.
        lessons.performItemClick(null, 1, 1);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra(LessonDetailActivity.ID, 0));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("布拉罗维亚课堂", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        // The positive button opens the apk address with a view intent.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("http://127.0.0.1:18080/files/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        // RoboMenu lets the options menu be built and read without a real menu; the title carries
        // the count from message/unread.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("消息 2", menu.getItem(0).getTitle());
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Renames the second course in the server's memory; a pull to refresh must reload the tabs
        // with the new name.
        StubServer.data.getAsJsonArray("high").get(1).getAsJsonObject().addProperty("name", "审计");
        activity.refreshLayout.autoRefresh();
        await(() -> "审计".contentEquals(activity.tabLayout.getTabAt(1).getText()));
    }

    @Test
    public void uncertifiedSchoolAndCurrentVersion() throws Exception {
        // With certified set to false the activity shows a toast and sets no subtitle. A server
        // versionCode of 1 brings no update dialog.
        StubServer.data.getAsJsonObject("school").addProperty("certified", false);
        StubServer.data.getAsJsonObject("version").addProperty("versionCode", 1);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        await(() -> activity.viewPager.getAdapter() != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.school_not_certified), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportActionBar().getSubtitle());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverNotThere() throws Exception {
        // With the server down the requests fail, so the activity shows a toast and creates no
        // tabs.
        StubServer.stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, activity.tabLayout.getTabCount());
    }
}
