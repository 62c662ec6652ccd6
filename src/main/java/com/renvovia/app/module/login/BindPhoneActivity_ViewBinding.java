/*
 * Wires BindPhoneActivity's annotated fields to views looked up by id and routes clicks on the
 * SMS-code button to onViewClicked. The constructor fills every field, and unbind clears them and
 * detaches the click listener exactly once.
 */
package com.renvovia.app.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnSmscodeView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tbLoginBindphone = Utils.findRequiredViewAsType(source, R.id.tb_login_bind_phone, "field 'tbLoginBindphone'", Toolbar.class);
    target.editInputphone = Utils.findRequiredViewAsType(source, R.id.et_phone_bind_phone_number, "field 'editInputphone'", EditText.class);
    target.editInputcode = Utils.findRequiredViewAsType(source, R.id.et_bind_sms_code, "field 'editInputcode'", EditText.class);
    // Throws if the id is missing, with the quoted description naming both the field and the click
    // method in the message.
    view = Utils.findRequiredView(source, R.id.btn_bind_phone_sms_code, "field 'btnSmscode' and method 'onViewClicked'");
    target.btnSmscode = Utils.castView(view, R.id.btn_bind_phone_sms_code, "field 'btnSmscode'", Button.class);
    btnSmscodeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnBindphone = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone_confirm, "field 'btnBindphone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLoginBindphone = null;
    target.editInputphone = null;
    target.editInputcode = null;
    target.btnSmscode = null;
    target.btnBindphone = null;

    // Detaching the listener stops later clicks from calling into an unbound activity.
    btnSmscodeView.setOnClickListener(null);
    btnSmscodeView = null;
  }
}
