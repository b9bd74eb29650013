/*
 * Lists the messages and reloads them on every resume, so coming back from MessageDetailActivity
 * shows the server's current list. A row opens the detail screen with that message's id; back
 * finishes, and clear asks the server to clear all and empties the list on success.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.bean.MessageBean;
import com.brarovia.newyunketang.presenter.ClearAllMessagePresenter;
import com.brarovia.newyunketang.presenter.MessageListPresenter;

import java.util.List;

import javax.inject.Inject;

import butterknife.OnClick;

public class MessageActivity extends BaseActivity implements ClearAllMessagePresenter.View,
        MessageListPresenter.View {
    /**
     * Injected in inject(), while messageListPresenter is created with the activity; both are
     * attached in initView.
     */
    @Inject
    ClearAllMessagePresenter clearAllMessagePresenter;

    private final MessageListPresenter messageListPresenter = new MessageListPresenter();
    private ArrayAdapter<MessageBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void inject() {
        MessageActivity_MembersInjector.create(ClearAllMessagePresenter::new).injectMembers(this);
    }

    @Override
    protected void initView() {
        clearAllMessagePresenter.attachView(this);
        messageListPresenter.attachView(this);
        // Rows come from MessageBean.toString, so unread messages carry a dot.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.message_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, MessageDetailActivity.class)
                        .putExtra(MessageDetailActivity.ID, adapter.getItem(position).id)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        messageListPresenter.messageList();
    }

    @OnClick({R.id.back, R.id.clear})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else {
            clearAllMessagePresenter.clearAllMessage();
        }
    }

    @Override
    public void onMessageList(List<MessageBean> messages) {
        // Replaces the whole list with the answer.
        adapter.clear();
        adapter.addAll(messages);
    }

    @Override
    public void onClearAllMessage() {
        // Runs only after the server answered, so a failed clear leaves the list as it was.
        adapter.clear();
    }

    @Override
    protected void onDestroy() {
        clearAllMessagePresenter.detachView();
        messageListPresenter.detachView();
        super.onDestroy();
    }
}
