/*
 * Finds the list and the empty-state text by id, stores them in the activity's fields and clears
 * them again in unbind, which may run only once.
 */
package com.renvovia.app.module.home.mine.myaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class MyAccountDetailActivity_ViewBinding implements Unbinder {
  private MyAccountDetailActivity target;

  @UiThread
  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target) {
    // The decor view is the window's root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target, View source) {
    this.target = target;

    target.accountDetailLv = Utils.findRequiredViewAsType(source, R.id.account_detail_lv, "field 'accountDetailLv'", ListView.class);
    target.accountDetailEmpty = Utils.findRequiredViewAsType(source, R.id.account_detail_empty, "field 'accountDetailEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountDetailActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountDetailLv = null;
    target.accountDetailEmpty = null;
  }
}
