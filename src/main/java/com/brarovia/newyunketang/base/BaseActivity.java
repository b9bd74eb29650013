/*
 * Base for every screen: onCreate runs inject, sets the layout from getLayoutId, binds views with
 * ButterKnife and then calls initView, while onDestroy unbinds. A failure reported through onFail
 * becomes a short toast built from the net_error string.
 */
package com.brarovia.newyunketang.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovia.newyunketang.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Injects the screen, sets its layout and binds it through its X_ViewBinding.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Called last, so fields filled by the binding are already set when subclasses use them.
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void inject();

    protected abstract void initView();

    public void onFail(String msg) {
        Toast.makeText(this, getString(R.string.net_error, msg), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
