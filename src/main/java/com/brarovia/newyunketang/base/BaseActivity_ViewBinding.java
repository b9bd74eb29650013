/*
 * Does nothing in either constructor or in unbind, so binding a plain BaseActivity leaves every
 * field untouched.
 */
package com.brarovia.newyunketang.base;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

/**
 * BaseActivity binds nothing of its own; screens without a binding of their own get this one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this(target, source.getContext());
  }

  public BaseActivity_ViewBinding(BaseActivity target, Context context) {
  }

  /**
   * Nothing was bound, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
