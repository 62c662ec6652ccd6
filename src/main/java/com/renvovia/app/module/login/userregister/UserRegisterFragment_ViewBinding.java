/*
 * Connects UserRegisterFragment's annotated fields and click handler to the inflated layout. The
 * constructor stores the mobile, code and password EditTexts and the get-code button into the
 * fragment. Clicks on the get-code button, the confirm button and the agreement text all go to
 * userRegisterOnClick. The confirm button and agreement text get listeners but no fragment field,
 * so only their views are kept here. unbind nulls the fragment's fields and detaches all three
 * listeners, and it throws if called twice.
 */
package com.renvovia.app.module.login.userregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class UserRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a repeated unbind sees that and throws.
   */
  private UserRegisterFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the two view
   * fields below.
   */
  private View viewGetCode;

  private View viewRegisterConfirm;

  private View viewAgreement;

  @UiThread
  public UserRegisterFragment_ViewBinding(final UserRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_change_password_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_change_password_code, "field 'etCode'", EditText.class);
    // Looked up as a plain View because the same object receives the listener and is cast into
    // btnGetCode.
    view = Utils.findRequiredView(source, R.id.btn_login_change_pw_get_code, "field 'btnGetCode' and method 'userRegisterOnClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_login_change_pw_get_code, "field 'btnGetCode'", Button.class);
    viewGetCode = view;
    // Debounced, so a quick repeat tap is dropped before it reaches userRegisterOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userRegisterOnClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_change_password_password, "field 'etPassword'", EditText.class);
    // The confirm button has no fragment field, but the lookup still throws if the id is missing,
    // with a message naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_user_register_confirm, "method 'userRegisterOnClick'");
    viewRegisterConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userRegisterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_register_agreement, "method 'userRegisterOnClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userRegisterOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any later call.
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPassword = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegisterConfirm.setOnClickListener(null);
    viewRegisterConfirm = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
