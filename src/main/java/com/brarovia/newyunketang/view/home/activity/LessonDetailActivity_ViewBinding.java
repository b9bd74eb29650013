/*
 * Wires a lesson detail screen's views, listeners and string arrays into a LessonDetailActivity
 * and tears that wiring down again. The constructor looks up each view under a root view, casts it
 * to the type its field needs, and assigns it to the activity. Clicks go to onClickWithCheck,
 * onClick or onVideoPlayCompleteClick, and check boxes go to onCheckChange. unbind must run only
 * once, after the constructor: it nulls the activity's view fields, detaches every listener this
 * class set and then calls the base unbind.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.dhf.R;
import com.brarovia.newyunketang.widget.WaterView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound activity plus one reference to each view that got a listener, so unbind can
 * remove exactly those listeners.
 */
public class LessonDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  private LessonDetailActivity target;

  /**
   * Each of the sixteen view fields below holds a view that received a click or checked-change
   * listener, and no other view is kept here.
   */
  private View view7f09029f;

  private View view7f0900cb;

  private View view7f090111;

  private View view7f0900a8;

  /**
   * A check box stored as a plain View; unbind casts it back to CompoundButton to clear its
   * checked-change listener.
   */
  private View view7f09034f;

  private View view7f09016f;

  private View view7f0902ab;

  private View view7f090334;

  private View view7f090210;

  private View view7f09017e;

  private View view7f09017b;

  private View view7f090310;

  private View view7f090070;

  private View view7f090073;

  private View view7f0902d5;

  private View view7f0902aa;

  /**
   * The window's decor view is used as the search root, so any id in the activity's content can be
   * found.
   */
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
    // The base binding receives the same context the views belong to.
    super(target, source.getContext());

    this.target = target;

    // Scratch reference reused by each find, cast, store and listen sequence below.
    View view;
    // This id comes from the dhf R class, while most ids below come from the package's own R
    // class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.title, "field 'titleTV'", TextView.class);
    target.videoTitleTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.video_title, "field 'videoTitleTV'", TextView.class);
    // The description string names the field and method; the library puts it in the exception it
    // throws when the id is missing.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.pay_lean, "field 'payLeanTV' and method 'onClickWithCheck'");
    // castView checks that the found view is a TextView and fails with the field's name if it is
    // another type.
    target.payLeanTV = Utils.castView(view, com.brarovia.newyunketang.R.id.pay_lean, "field 'payLeanTV'", TextView.class);
    // Kept so unbind can later set this view's listener back to null.
    view7f09029f = view;
    // The debouncing listener drops rapid repeated clicks, and onClickWithCheck is shared by
    // several views, so it has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithCheck(v);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.collect, "field 'collectTV' and method 'onClickWithCheck'");
    target.collectTV = Utils.castView(view, com.brarovia.newyunketang.R.id.collect, "field 'collectTV'", TextView.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithCheck(v);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.download, "field 'downloadTV' and method 'onClickWithCheck'");
    target.downloadTV = Utils.castView(view, com.brarovia.newyunketang.R.id.download, "field 'downloadTV'", TextView.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithCheck(v);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.change, "method 'onClickWithCheck'");
    target.changeTV = Utils.castView(view, com.brarovia.newyunketang.R.id.change, "field 'changeTV'", TextView.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithCheck(v);
      }
    });
    // Views from here to the next listener are only assigned and get no listener.
    target.hideTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.hide, "field 'hideTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.video_control_panel, "field 'videoControlPanel'");
    target.topView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.top_view, "field 'topView'");
    // Unlike the required lookups, findViewById returns null when menu_view is absent, so menuView
    // may be null and the activity must handle that.
    target.menuView = source.findViewById(com.brarovia.newyunketang.R.id.menu_view);
    target.coverIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.cover, "field 'coverIV'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.totalTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.total_time, "field 'totalTimeTV'", TextView.class);
    target.currentTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.current_time, "field 'currentTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.speed, "field 'speedCB' and method 'onCheckChange'");
    target.speedCB = Utils.castView(view, com.brarovia.newyunketang.R.id.speed, "field 'speedCB'", CheckBox.class);
    view7f09034f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The speed, full screen, play/pause and locker check boxes all feed this one method,
        // which receives the button and its new checked state.
        target.onCheckChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.full_screen, "field 'fullScreenCB' and method 'onCheckChange'");
    target.fullScreenCB = Utils.castView(view, com.brarovia.newyunketang.R.id.full_screen, "field 'fullScreenCB'", CheckBox.class);
    view7f09016f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChange(buttonView, isChecked);
      }
    });
    // The watermark field is typed as the app's WaterView, so the cast fails if the layout puts
    // another view type under that id.
    target.watermarkIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.watermark, "field 'watermarkIV'", WaterView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.play_pause, "field 'playPauseCB' and method 'onCheckChange'");
    target.playPauseCB = Utils.castView(view, com.brarovia.newyunketang.R.id.play_pause, "field 'playPauseCB'", CheckBox.class);
    view7f0902ab = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChange(buttonView, isChecked);
      }
    });
    // The video surface is a TextureView; playback code in the activity reads it from this field.
    target.textureView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.texture_view_lesson_detail, "field 'textureView'", TextureView.class);
    target.seekTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.seek_time, "field 'seekTimeTV'", TextView.class);
    // The id named top is bound as a plain View, so no type check is made.
    target.surfaceContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.top, "field 'surfaceContainer'");
    target.bottomView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.bottom_view, "field 'bottomView'");
    // Share goes to onClick rather than onClickWithCheck, as do the two back views below.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.share, "field 'shareIV' and method 'onClick'");
    target.shareIV = Utils.castView(view, com.brarovia.newyunketang.R.id.share, "field 'shareIV'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The locker check box joins the shared onCheckChange handler like the other three check
    // boxes.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.locker, "field 'lockerCB' and method 'onCheckChange'");
    target.lockerCB = Utils.castView(view, com.brarovia.newyunketang.R.id.locker, "field 'lockerCB'", CheckBox.class);
    view7f090210 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChange(buttonView, isChecked);
      }
    });
    target.titleContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.title_container, "field 'titleContainer'");
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_right_control_panel, "field 'goRightControlPanelIV' and method 'onClickWithCheck'");
    target.goRightControlPanelIV = Utils.castView(view, com.brarovia.newyunketang.R.id.go_right_control_panel, "field 'goRightControlPanelIV'", ImageView.class);
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithCheck(v);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_on_play, "field 'goOnPlayIV' and method 'onClickWithCheck'");
    target.goOnPlayIV = Utils.castView(view, com.brarovia.newyunketang.R.id.go_on_play, "field 'goOnPlayIV'", TextView.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithCheck(v);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.screenshot, "field 'screenshotIV' and method 'onClickWithCheck'");
    target.screenshotIV = Utils.castView(view, com.brarovia.newyunketang.R.id.screenshot, "field 'screenshotIV'", ImageView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithCheck(v);
      }
    });
    // progress2 and playCompeteContainer are assigned without listeners; the replay and next views
    // inside the completion panel are bound further down.
    target.progress2 = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.playCompeteContainer = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.play_compete_container, "field 'playCompeteContainer'", ConstraintLayout.class);
    // The back view has no field in the activity; the listener and this stored reference are the
    // only links to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.back_white, "method 'onClick'");
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Replay and play next both call onVideoPlayCompleteClick, which must branch on v to choose
    // the action.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.re_play, "method 'onVideoPlayCompleteClick'");
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoPlayCompleteClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.play_next, "method 'onVideoPlayCompleteClick'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoPlayCompleteClick(v);
      }
    });

    // Resources are read through the source view's context after all views are bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    // routeType and speeds are string arrays loaded once per binding; unbind leaves them in place
    // because they are not views.
    target.routeType = res.getStringArray(com.brarovia.newyunketang.R.array.get_route_type);
    target.speeds = res.getStringArray(com.brarovia.newyunketang.R.array.speed_list);
  }

  @Override
  public void unbind() {
    // A local copy lets the method keep clearing the activity's fields after this.target has been
    // nulled.
    LessonDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer refers to its views once unbinding is
    // done.
    target.tabLayout = null;
    target.viewPager = null;
    target.titleTV = null;
    target.videoTitleTV = null;
    target.payLeanTV = null;
    target.collectTV = null;
    target.downloadTV = null;
    target.changeTV = null;
    target.hideTV = null;
    target.videoControlPanel = null;
    target.topView = null;
    target.menuView = null;
    target.coverIV = null;
    target.seekBar = null;
    target.totalTimeTV = null;
    target.currentTimeTV = null;
    target.speedCB = null;
    target.fullScreenCB = null;
    target.watermarkIV = null;
    target.playPauseCB = null;
    target.textureView = null;
    target.seekTimeTV = null;
    target.surfaceContainer = null;
    target.bottomView = null;
    target.shareIV = null;
    target.lockerCB = null;
    target.titleContainer = null;
    target.goRightControlPanelIV = null;
    target.goOnPlayIV = null;
    target.screenshotIV = null;
    target.progress2 = null;
    target.playCompeteContainer = null;

    // Each anonymous listener captures the activity, so removing it breaks the path from the view
    // back to the activity.
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    ((CompoundButton) view7f09034f).setOnCheckedChangeListener(null);
    view7f09034f = null;
    ((CompoundButton) view7f09016f).setOnCheckedChangeListener(null);
    view7f09016f = null;
    ((CompoundButton) view7f0902ab).setOnCheckedChangeListener(null);
    view7f0902ab = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    ((CompoundButton) view7f090210).setOnCheckedChangeListener(null);
    view7f090210 = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;

    // The base class is unbound last, after this class has released its own views and listeners.
    super.unbind();
  }
}
