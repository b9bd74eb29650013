/*
 * GETs message/list and delivers it as MessageBean items to onMessageList.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.bean.MessageBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListPresenter.View> {
    public interface View extends BaseView {
        void onMessageList(List<MessageBean> messages);
    }

    public void messageList() {
        // The TypeToken subclass keeps the element type, so Gson builds MessageBean objects rather
        // than maps.
        request("message/list", false, new TypeToken<List<MessageBean>>() {
        }.getType(), view::onMessageList);
    }
}
