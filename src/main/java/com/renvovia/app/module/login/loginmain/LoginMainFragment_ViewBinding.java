/*
 * Connects LoginMainFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the fragment's matching field. For clickable views it also sets a
 * debouncing listener that forwards to loginFragmentOnClick, and it keeps each such view in a
 * numbered field here. unbind may run only once: it clears the fragment's fields and detaches
 * every listener, after which the fragment holds no view references.
 */
package com.renvovia.app.module.login.loginmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class LoginMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private LoginMainFragment target;

  /**
   * Each of these six fields keeps one clickable view for unbind. Five of them also back fragment
   * fields, and the sixth is the register button.
   */
  private View view2131230883;

  private View view2131230887;

  private View view2131230881;

  private View view2131230885;

  private View view2131230886;

  private View view2131231680;

  @UiThread
  public LoginMainFragment_ViewBinding(final LoginMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source, so the
    // layout must contain every bound view.
    target.tbLoginMain = Utils.findRequiredViewAsType(source, R.id.tb_login_main, "field 'tbLoginMain'", Toolbar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'etMobile'", EditText.class);
    target.etSMSCode = Utils.findRequiredViewAsType(source, R.id.et_login_sms_code, "field 'etSMSCode'", EditText.class);
    // Each clickable view is found once, cast into the fragment field, then given a listener, so
    // the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.btn_login_btn_login_by_pw, "field 'btnMobileLogin' and method 'loginFragmentOnClick'");
    target.btnMobileLogin = Utils.castView(view, R.id.btn_login_btn_login_by_pw, "field 'btnMobileLogin'", Button.class);
    view2131230881 = view;
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a rapid
    // double tap reaches loginFragmentOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginFragmentOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wx, "field 'ivWxLogin' and method 'loginFragmentOnClick'");
    target.ivWxLogin = Utils.castView(view, R.id.btn_login_wx, "field 'ivWxLogin'", ImageButton.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginFragmentOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_confirm, "field 'btnLoginConfirm' and method 'loginFragmentOnClick'");
    target.btnLoginConfirm = Utils.castView(view, R.id.btn_login_confirm, "field 'btnLoginConfirm'", Button.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginFragmentOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'tvLoginAgreement' and method 'loginFragmentOnClick'");
    target.tvLoginAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    view2131231680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginFragmentOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_main_sms_code, "field 'btnLoginSmsCode' and method 'loginFragmentOnClick'");
    target.btnLoginSmsCode = Utils.castView(view, R.id.btn_login_main_sms_code, "field 'btnLoginSmsCode'", Button.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginFragmentOnClick(v);
      }
    });
    // The register button gets only a listener, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_login_registe, "method 'loginFragmentOnClick'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginFragmentOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMainFragment target = this.target;
    // A second unbind fails fast here instead of dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.tbLoginMain = null;
    target.etMobile = null;
    target.etSMSCode = null;
    target.btnMobileLogin = null;
    target.ivWxLogin = null;
    target.btnLoginConfirm = null;
    target.tvLoginAgreement = null;
    target.btnLoginSmsCode = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131231680.setOnClickListener(null);
    view2131231680 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
