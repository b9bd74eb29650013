/*
 * GETs school/auth and hands the parsed School to onSchoolAuth.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.bean.School;

public class SchoolAuthPresenter extends BasePresenter<SchoolAuthPresenter.View> {
    public interface View extends BaseView {
        void onSchoolAuth(School school);
    }

    public void schoolAuth() {
        request("school/auth", false, School.class, view::onSchoolAuth);
    }
}
