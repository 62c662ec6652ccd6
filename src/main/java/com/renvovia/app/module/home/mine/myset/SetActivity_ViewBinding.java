/*
 * Binds SetActivity's personal and about rows by id under the given root and nulls them on unbind.
 * The target is cleared first, so unbinding twice throws IllegalStateException.
 */
package com.renvovia.app.module.home.mine.myset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The one-argument form searches the activity's decor view, which holds its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.setPersonal = Utils.findRequiredViewAsType(source, R.id.set_personal, "field 'setPersonal'", TextView.class);
    target.setAbout = Utils.findRequiredViewAsType(source, R.id.set_about, "field 'setAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPersonal = null;
    target.setAbout = null;
  }
}
