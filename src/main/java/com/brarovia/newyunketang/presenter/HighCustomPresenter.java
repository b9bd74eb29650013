/*
 * GETs high/custom as a list of courses for onHighCustom.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.bean.Course;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HighCustomPresenter extends BasePresenter<HighCustomPresenter.View> {
    public interface View extends BaseView {
        void onHighCustom(List<Course> courses);
    }

    public void highCustom() {
        // The anonymous TypeToken keeps the List<Course> element type that a plain class literal
        // loses to erasure.
        request("high/custom", false, new TypeToken<List<Course>>() {
        }.getType(), view::onHighCustom);
    }
}
