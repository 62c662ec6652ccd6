/*
 * Copies eight views from the order screen's layout into fields of a MyOrderActivity, and clears
 * them again on unbind. The constructor looks each view up by id, and each lookup checks that the
 * view exists and has the expected type. unbind nulls the target and every field it set. A second
 * unbind call throws, because the target is already null.
 */
package com.renvovia.app.module.home.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;
import com.renvovia.app.utils.means.SwipeRefreshView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches the window's decor view, so the activity's content must already be inflated, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    // Keeping the target lets unbind clear the same object; a null here later marks the bindings
    // as cleared.
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.myOrderKc = Utils.findRequiredViewAsType(source, R.id.my_order_kc, "field 'myOrderKc'", RadioButton.class);
    target.myOrderHd = Utils.findRequiredViewAsType(source, R.id.my_order_hd, "field 'myOrderHd'", RadioButton.class);
    target.courseRg = Utils.findRequiredViewAsType(source, R.id.course_rg, "field 'courseRg'", RadioGroup.class);
    target.myOrderLv = Utils.findRequiredViewAsType(source, R.id.my_order_lv, "field 'myOrderLv'", RecyclerView.class);
    target.myOrderSrv = Utils.findRequiredViewAsType(source, R.id.my_order_srv, "field 'myOrderSrv'", SwipeRefreshView.class);
    target.orderlilayout = Utils.findRequiredViewAsType(source, R.id.order_li_layout, "field 'orderlilayout'", RelativeLayout.class);
    target.order_course = Utils.findRequiredViewAsType(source, R.id.order_course, "field 'order_course'", RelativeLayout.class);
    target.order_activity = Utils.findRequiredViewAsType(source, R.id.order_activity, "field 'order_activity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind hits the check above instead of
    // clearing twice.
    this.target = null;

    target.myOrderKc = null;
    target.myOrderHd = null;
    target.courseRg = null;
    target.myOrderLv = null;
    target.myOrderSrv = null;
    target.orderlilayout = null;
    target.order_course = null;
    target.order_activity = null;
  }
}
