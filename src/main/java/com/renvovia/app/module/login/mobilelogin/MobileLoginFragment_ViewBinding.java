/*
 * Connects MobileLoginFragment's annotated fields and handlers to the inflated layout using
 * ButterKnife's helpers. The constructor looks up each view by id and stores it into the fragment.
 * It wires the two buttons to mobileLoginOnClick and the checkbox to pwVisiable. Views that carry
 * listeners are also kept here, so unbind can detach those listeners and null every reference
 * exactly once; a further unbind throws.
 */
package com.renvovia.app.module.login.mobilelogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class MobileLoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private MobileLoginFragment target;

  /**
   * Held only so unbind can remove the listener set on it; the same holds for the two view fields
   * below.
   */
  private View viewForgetPw;

  private View viewPwConfirm;

  private View viewLoginMobileLogin;

  @UiThread
  public MobileLoginFragment_ViewBinding(final MobileLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // type, and the quoted text names the field in that error.
    target.tbLoginByPW = Utils.findRequiredViewAsType(source, R.id.tb_login_by_pw, "field 'tbLoginByPW'", Toolbar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_pw_phone_number, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_pw, "field 'etPassword'", EditText.class);
    // Fetched as a plain View first because the same object is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_login_forget_pw, "field 'btnForgetPw' and method 'mobileLoginOnClick'");
    target.btnForgetPw = Utils.castView(view, R.id.btn_login_forget_pw, "field 'btnForgetPw'", Button.class);
    viewForgetPw = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap reaches mobileLoginOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobileLoginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_pw_confirm, "field 'btnLoginPwConfirm' and method 'mobileLoginOnClick'");
    target.btnLoginPwConfirm = Utils.castView(view, R.id.btn_login_pw_confirm, "field 'btnLoginPwConfirm'", Button.class);
    viewPwConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobileLoginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_login_mobile_login, "field 'cbLoginMobileLogin' and method 'pwVisiable'");
    target.cbLoginMobileLogin = Utils.castView(view, R.id.cb_login_mobile_login, "field 'cbLoginMobileLogin'", CheckBox.class);
    viewLoginMobileLogin = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam turns the CompoundButton into the CheckBox that pwVisiable expects; the
        // checked flag p1 is not passed on, so pwVisiable reads isChecked itself.
        target.pwVisiable(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "pwVisiable", 0, CheckBox.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileLoginFragment target = this.target;
    // A second unbind throws here instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.tbLoginByPW = null;
    target.etMobile = null;
    target.etPassword = null;
    target.btnForgetPw = null;
    target.btnLoginPwConfirm = null;
    target.cbLoginMobileLogin = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    viewForgetPw.setOnClickListener(null);
    viewForgetPw = null;
    viewPwConfirm.setOnClickListener(null);
    viewPwConfirm = null;
    ((CompoundButton) viewLoginMobileLogin).setOnCheckedChangeListener(null);
    viewLoginMobileLogin = null;
  }
}
