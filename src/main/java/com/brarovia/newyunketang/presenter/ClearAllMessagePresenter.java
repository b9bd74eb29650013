/*
 * POSTs message/clear; the answer only has to parse as a JSON object, and nothing from it reaches
 * onClearAllMessage.
 */
package com.brarovia.newyunketang.presenter;

import com.google.gson.JsonObject;

public class ClearAllMessagePresenter extends BasePresenter<ClearAllMessagePresenter.View> {
    public interface View extends BaseView {
        void onClearAllMessage();
    }

    public void clearAllMessage() {
        request("message/clear", true, JsonObject.class, (JsonObject answer) -> view.onClearAllMessage());
    }
}
