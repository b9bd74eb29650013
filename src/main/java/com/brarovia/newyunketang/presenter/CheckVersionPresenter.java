/*
 * GETs version/latest and hands the parsed Version to onVersion; view::onVersion binds the view
 * attached at call time.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.bean.Version;

public class CheckVersionPresenter extends BasePresenter<CheckVersionPresenter.View> {
    public interface View extends BaseView {
        void onVersion(Version version);
    }

    public void checkVersion() {
        request("version/latest", false, Version.class, view::onVersion);
    }
}
