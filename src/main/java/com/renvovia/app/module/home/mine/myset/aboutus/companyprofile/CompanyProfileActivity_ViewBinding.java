/*
 * Binds CompanyProfileActivity's single text view by id. On unbind it nulls the view and forgets
 * the target, so a second unbind throws instead of clearing twice.
 */
package com.renvovia.app.module.home.mine.myset.aboutus.companyprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class CompanyProfileActivity_ViewBinding implements Unbinder {
  private CompanyProfileActivity target;

  @UiThread
  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target, View source) {
    this.target = target;

    // Fails when the layout has no view with this id or the view is not a TextView, and names the
    // field in the message.
    target.companyProfileTv = Utils.findRequiredViewAsType(source, R.id.company_profile_tv, "field 'companyProfileTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyProfileTv = null;
  }
}
