/*
 * Pages a fixed list of ready-made views. Each view is added to the pager when ViewPager asks for
 * its position and removed when the pager drops it. The view itself is the page key, which
 * isViewFromObject checks by identity.
 */
package com.brarovia.newyunketang.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewsPagerAdapter extends PagerAdapter {
    /**
     * Held as given, not copied; titles must hold at least as many entries as views or
     * getPageTitle throws for the later positions.
     */
    private final List<? extends View> views;
    private final List<String> titles;

    public ViewsPagerAdapter(List<? extends View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must have removed it before the pager
        // asks for the same position again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
