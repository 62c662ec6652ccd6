/*
 * Binds PersonalActivity's avatar image, name field and save button by id under the given root. On
 * unbind it nulls all three and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.renvovia.app.module.home.mine.myset.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the decor view so the lookup covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    target.personalAvatar = Utils.findRequiredViewAsType(source, R.id.personal_avatar, "field 'personalAvatar'", ImageView.class);
    // Each lookup checks the view's type, so a layout with another widget under this id fails here
    // rather than later.
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", EditText.class);
    target.personalSave = Utils.findRequiredViewAsType(source, R.id.personal_save, "field 'personalSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalAvatar = null;
    target.personalName = null;
    target.personalSave = null;
  }
}
