/*
 * Binds RegistrationFormActivity's five form EditTexts and its next TextView to the activity's
 * fields, and sends clicks on that TextView to onViewClicked. The root view is either the window's
 * decor view or a view passed in. unbind clears every field, detaches the listener, and throws if
 * it is called a second time.
 */
package com.renvovia.app.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class RegistrationFormActivity_ViewBinding implements Unbinder {
  private RegistrationFormActivity target;

  private View view2131231091;

  @UiThread
  public RegistrationFormActivity_ViewBinding(RegistrationFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationFormActivity_ViewBinding(final RegistrationFormActivity target,
      View source) {
    this.target = target;

    View view;
    target.formEtName = Utils.findRequiredViewAsType(source, R.id.form_et_name, "field 'formEtName'", EditText.class);
    target.formEtPhone = Utils.findRequiredViewAsType(source, R.id.form_et_phone, "field 'formEtPhone'", EditText.class);
    target.formEtMailbox = Utils.findRequiredViewAsType(source, R.id.form_et_mailbox, "field 'formEtMailbox'", EditText.class);
    target.formEtCompany = Utils.findRequiredViewAsType(source, R.id.form_et_company, "field 'formEtCompany'", EditText.class);
    target.formEtPosition = Utils.findRequiredViewAsType(source, R.id.form_et_position, "field 'formEtPosition'", EditText.class);
    // form_next is looked up once as a plain View. The same instance is cast for the formNext
    // field and also used to register the listener.
    view = Utils.findRequiredView(source, R.id.form_next, "field 'formNext' and method 'onViewClicked'");
    target.formNext = Utils.castView(view, R.id.form_next, "field 'formNext'", TextView.class);
    // Kept so that unbind can remove the listener.
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFormActivity target = this.target;
    // target becomes null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formEtName = null;
    target.formEtPhone = null;
    target.formEtMailbox = null;
    target.formEtCompany = null;
    target.formEtPosition = null;
    target.formNext = null;

    view2131231091.setOnClickListener(null);
    view2131231091 = null;
  }
}
