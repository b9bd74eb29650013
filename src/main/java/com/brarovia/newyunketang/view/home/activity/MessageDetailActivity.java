/*
 * Shows one message: initView takes its id from the intent and POSTs message/read, and the answer
 * fills the title, time and content views.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.bean.MessageBean;
import com.brarovia.newyunketang.presenter.ReadMessagePresenter;

import javax.inject.Inject;

public class MessageDetailActivity extends BaseActivity implements ReadMessagePresenter.View {
    /**
     * Intent extra with the message id; without it the request uses id 0.
     */
    public static final String ID = "id";

    @Inject
    ReadMessagePresenter readMessagePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void inject() {
        MessageDetailActivity_MembersInjector.create(ReadMessagePresenter::new).injectMembers(this);
    }

    @Override
    protected void initView() {
        readMessagePresenter.attachView(this);
        readMessagePresenter.readMessage(getIntent().getIntExtra(ID, 0));
    }

    /**
     * Looks each view up by id when the answer arrives; a detached screen never gets here.
     */
    @Override
    public void onReadMessage(MessageBean message) {
        ((TextView) findViewById(R.id.title)).setText(message.title);
        ((TextView) findViewById(R.id.time)).setText(message.time);
        ((TextView) findViewById(R.id.content)).setText(message.content);
    }

    @Override
    protected void onDestroy() {
        // Detached before teardown so a late answer isn't delivered.
        readMessagePresenter.detachView();
        super.onDestroy();
    }
}
