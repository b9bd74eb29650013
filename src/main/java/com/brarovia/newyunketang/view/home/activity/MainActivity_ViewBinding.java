/*
 * Binds MainActivity's tab layout, non-scrolling view pager and refresh layout, and reads the app
 * name string. unbind nulls the three view fields once and then calls the base unbind; no
 * listeners are involved.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.dhf.R;
import com.brarovia.newyunketang.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root for the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The tab_layout and refresh_layout ids come from the dhf R class, while view_pager comes from
    // the package R class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // appName is read once at bind time and is not cleared by unbind, since it is a string rather
    // than a view.
    target.appName = res.getString(com.brarovia.newyunketang.R.string.app_name);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
