package com.brarovia.newyunketang.presenter;

/**
 * What every presenter's view gives: an Activity's getString serves the first.
 */
public interface BaseView {
    String getString(int resId);

    void onFail(String msg);
}
