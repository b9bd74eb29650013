/*
 * Attaches debounced click listeners to MessageActivity's back and clear views, both routed to
 * onClick. The activity gets no view fields. unbind clears the target, removes both listeners and
 * then calls the base unbind, and it may run only once.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.dhf.R;

public final class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  private View view7f090070;

  private View view7f0900c2;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // The back id comes from the dhf R class and clear comes from the package R class; onClick has
    // to tell the two apart by v.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.clear, "method 'onClick'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled directly because, with no view fields to clear, it is not needed
    // afterward; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;

    super.unbind();
  }
}
