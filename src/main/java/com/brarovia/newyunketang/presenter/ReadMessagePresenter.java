/*
 * POSTs message/read with the id in the query and hands the returned message to onReadMessage.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.bean.MessageBean;

public class ReadMessagePresenter extends BasePresenter<ReadMessagePresenter.View> {
    public interface View extends BaseView {
        void onReadMessage(MessageBean message);
    }

    public void readMessage(int id) {
        request("message/read?id=" + id, true, MessageBean.class, view::onReadMessage);
    }
}
