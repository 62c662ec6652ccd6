/*
 * Binds MyActivityActivity's list view and empty-text view by id, then nulls both on unbind. The
 * views are looked up once and stored in the activity's fields, so the lookup must run after the
 * activity's content view is set.
 */
package com.renvovia.app.module.home.mine.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class MyActivityActivity_ViewBinding implements Unbinder {
  private MyActivityActivity target;

  @UiThread
  public MyActivityActivity_ViewBinding(MyActivityActivity target) {
    // The one-argument form searches under the window's decor view, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityActivity_ViewBinding(MyActivityActivity target, View source) {
    this.target = target;

    target.myActivityLv = Utils.findRequiredViewAsType(source, R.id.my_activity_lv, "field 'myActivityLv'", ListView.class);
    target.myActivityEmpty = Utils.findRequiredViewAsType(source, R.id.my_activity_empty, "field 'myActivityEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActivityLv = null;
    target.myActivityEmpty = null;
  }
}
