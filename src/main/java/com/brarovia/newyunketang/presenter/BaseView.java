/*
 * Activities satisfy getString through Context and onFail through BaseActivity.
 */
package com.brarovia.newyunketang.presenter;

public interface BaseView {
    String getString(int resId);

    void onFail(String msg);
}
