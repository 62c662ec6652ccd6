/*
 * Binds SuccessfulActivity's two TextViews and its button to layout views. It routes button clicks
 * to onViewClicked through a DebouncingOnClickListener, which ignores rapid repeat clicks. The
 * button view is kept in successfulBtnView so unbind can remove that listener; the TextViews need
 * no such step because only the button gets a listener here. unbind clears all three fields and
 * may run only once.
 */
package com.renvovia.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class SuccessfulActivity_ViewBinding implements Unbinder {
  private SuccessfulActivity target;

  private View successfulBtnView;

  @UiThread
  public SuccessfulActivity_ViewBinding(SuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulActivity_ViewBinding(final SuccessfulActivity target, View source) {
    this.target = target;

    View view;
    target.successfulTv = Utils.findRequiredViewAsType(source, R.id.successful_tv, "field 'successfulTv'", TextView.class);
    // findRequiredView followed by castView lets one lookup supply both the field and the click
    // target, so the error text names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.successful_btn, "field 'successfulBtn' and method 'onViewClicked'");
    target.successfulBtn = Utils.castView(view, R.id.successful_btn, "field 'successfulBtn'", Button.class);
    successfulBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.successfulTvFx = Utils.findRequiredViewAsType(source, R.id.successful_tv_fx, "field 'successfulTvFx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws rather
    // than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successfulTv = null;
    target.successfulBtn = null;
    target.successfulTvFx = null;

    // Removing the listener stops a later click from calling onViewClicked, and so finish, on the
    // unbound activity.
    successfulBtnView.setOnClickListener(null);
    successfulBtnView = null;
  }
}
