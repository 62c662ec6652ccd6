/*
 * Connects ChangePasswordFragment to its inflated layout by looking up each required view,
 * assigning it to the fragment's fields and attaching listeners that forward clicks and checkbox
 * changes to the fragment's annotated handlers. The three listener views are kept in fields so
 * unbind can detach them and clear the fragment's view references, after which the binding cannot
 * be used again.
 */
package com.renvovia.app.module.login.changepassword;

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

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ChangePasswordFragment target;

  /**
   * Kept only so unbind can remove the listeners set here.
   */
  private View viewGetCode;
  private View viewConfirm;
  private View viewPwVisiable;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different type;
    // the string names the field in that error.
    target.tbLoginChangePw = Utils.findRequiredViewAsType(source, R.id.tb_login_change_password, "field 'tbLoginChangePw'", Toolbar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_login_sms_code, "field 'etCode'", EditText.class);
    View view;
    // One lookup serves both as the fragment's button field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_login_change_pw_get_code, "field 'btnGetCode' and method 'changePasswordOnClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_login_change_pw_get_code, "field 'btnGetCode'", Button.class);
    viewGetCode = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap triggers
    // changePasswordOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changePasswordOnClick(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_pw_change_pw, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_confirm, "field 'btnLoginConfirm' and method 'changePasswordOnClick'");
    target.btnLoginConfirm = Utils.castView(view, R.id.btn_login_confirm, "field 'btnLoginConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changePasswordOnClick(clicked);
      }
    });
    // The checkbox gets a listener but no fragment field, so unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.cb_login_change_pw, "method 'pwVisiable'");
    viewPwVisiable = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam narrows the CompoundButton to CheckBox, matching pwVisiable's parameter type.
        target.pwVisiable(Utils.castParam(button, "onCheckedChanged", 0, "pwVisiable", 0, CheckBox.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLoginChangePw = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPassword = null;
    target.btnLoginConfirm = null;

    // Removing the listeners drops the anonymous classes that hold the fragment as target.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    ((CompoundButton) viewPwVisiable).setOnCheckedChangeListener(null);
    viewPwVisiable = null;
  }
}
