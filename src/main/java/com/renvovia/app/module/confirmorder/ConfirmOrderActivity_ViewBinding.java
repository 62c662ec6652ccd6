/*
 * Connects ConfirmOrderActivity's annotated fields and click handlers to its layout. The
 * constructor finds each required view under a source view and stores it in the activity's field.
 * For clickable views it also installs a debouncing listener: the three checkboxes go to
 * onPayMethodChange, the pay and recharge views to postOrder. It keeps its own reference to each
 * clickable view, so unbind can detach those listeners after clearing the activity's fields.
 */
package com.renvovia.app.module.confirmorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Each of these fields holds one clickable view, kept only so unbind can remove its listener.
   */
  private View view2131230875;

  private View view2131230874;

  private View view2131230908;

  private View view2131230907;

  private View view2131230906;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw, naming the field, when the id is not found or
    // the view has the wrong class.
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_confirmorder_alipay, "field 'tvAliPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_confirmorder_alipay, "field 'cbAliPay' and method 'onPayMethodChange'");
    target.cbAliPay = Utils.castView(view, R.id.cb_confirmorder_alipay, "field 'cbAliPay'", CheckBox.class);
    view2131230906 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the view has
    // run, so a fast double tap reaches the handler once. castParam casts the clicked view to the
    // handler's parameter type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPayMethodChange(Utils.castParam(clicked, "doClick", 0, "onPayMethodChange", 0, CheckBox.class));
      }
    });
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_confirmorder_wxpay, "field 'tvWxPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_confirmorder_wxpay, "field 'cbWxPay' and method 'onPayMethodChange'");
    target.cbWxPay = Utils.castView(view, R.id.cb_confirmorder_wxpay, "field 'cbWxPay'", CheckBox.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPayMethodChange(Utils.castParam(clicked, "doClick", 0, "onPayMethodChange", 0, CheckBox.class));
      }
    });
    target.tvCoinPay = Utils.findRequiredViewAsType(source, R.id.tv_confirmorder_coinpay, "field 'tvCoinPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_confirmorder_coinpay, "field 'cbCoinPay' and method 'onPayMethodChange'");
    target.cbCoinPay = Utils.castView(view, R.id.cb_confirmorder_coinpay, "field 'cbCoinPay'", CheckBox.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPayMethodChange(Utils.castParam(clicked, "doClick", 0, "onPayMethodChange", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmorder_pay, "field 'btnConfirmPay' and method 'postOrder'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirmorder_pay, "field 'btnConfirmPay'", TextView.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postOrder(Utils.castParam(clicked, "doClick", 0, "postOrder", 0, Button.class));
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_confirmorder_course_name, "field 'tvCourseName'", TextView.class);
    target.tvLectureName = Utils.findRequiredViewAsType(source, R.id.tv_confirmorder_lecturer_name, "field 'tvLectureName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_confirmorder_price, "field 'tvCoursePrice'", TextView.class);
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_confirmorder_course_img, "field 'ivCourseImg'", ImageView.class);
    // The recharge button shares postOrder with the pay view; that method tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_confirmorder_recharge, "field 'btnRecharge' and method 'postOrder'");
    target.btnRecharge = Utils.castView(view, R.id.btn_confirmorder_recharge, "field 'btnRecharge'", Button.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postOrder(Utils.castParam(clicked, "doClick", 0, "postOrder", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvAliPay = null;
    target.cbAliPay = null;
    target.tvWxPay = null;
    target.cbWxPay = null;
    target.tvCoinPay = null;
    target.cbCoinPay = null;
    target.btnConfirmPay = null;
    target.tvCourseName = null;
    target.tvLectureName = null;
    target.tvCoursePrice = null;
    target.ivCourseImg = null;
    target.btnRecharge = null;

    // Each listener captures target, so listeners are removed here as well as the fields.
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
  }
}
