/*
 * GETs message/unread and passes the integer in its number field to onMessageNumber.
 */
package com.brarovia.newyunketang.presenter;

import com.google.gson.JsonObject;

public class MessageNumberPresenter extends BasePresenter<MessageNumberPresenter.View> {
    public interface View extends BaseView {
        void onMessageNumber(int number);
    }

    public void messageNumber() {
        request("message/unread", false, JsonObject.class,
                (JsonObject answer) -> view.onMessageNumber(answer.get("number").getAsInt()));
    }
}
