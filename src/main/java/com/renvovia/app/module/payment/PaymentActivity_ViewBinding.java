/*
 * Connects PaymentActivity's annotated fields to views in its layout and routes clicks on the two
 * payment icons and the pay button to onViewClicked. The constructor looks up each view by id,
 * failing if a required one is absent or of the wrong type. It also keeps the three clickable
 * views so unbind can detach their listeners. unbind clears these fields and listeners once; a
 * second call throws.
 */
package com.renvovia.app.module.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Holds the Alipay icon so unbind can remove its click listener; the next two fields do the same
   * for the WeChat icon and the pay button.
   */
  private View view2131231364;

  private View view2131231373;

  private View view2131231370;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The one-argument form looks views up under the window's decor view, so the activity's layout
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.paymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'paymentTime'", TextView.class);
    target.paymentPay = Utils.findRequiredViewAsType(source, R.id.payment_pay, "field 'paymentPay'", TextView.class);
    target.paymentAlipayTv = Utils.findRequiredViewAsType(source, R.id.payment_alipay_tv, "field 'paymentAlipayTv'", TextView.class);
    // Lookup and cast are separate steps here so the same view can be both assigned to the field
    // and given a click listener. The description string is used in the error if either step
    // fails.
    view = Utils.findRequiredView(source, R.id.payment_alipay_iv, "field 'paymentAlipayIv' and method 'onViewClicked'");
    target.paymentAlipayIv = Utils.castView(view, R.id.payment_alipay_iv, "field 'paymentAlipayIv'", ImageView.class);
    view2131231364 = view;
    // DebouncingOnClickListener filters repeated clicks arriving in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentWechatTv = Utils.findRequiredViewAsType(source, R.id.payment_wechat_tv, "field 'paymentWechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_wechat_iv, "field 'paymentWechatIv' and method 'onViewClicked'");
    target.paymentWechatIv = Utils.castView(view, R.id.payment_wechat_iv, "field 'paymentWechatIv'", ImageView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_btn, "field 'paymentBtn' and method 'onViewClicked'");
    target.paymentBtn = Utils.castView(view, R.id.payment_btn, "field 'paymentBtn'", TextView.class);
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind hits this exception instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting paymentTime to null is what makes PaymentActivity's timeHandler return early on
    // later ticks.
    target.paymentTime = null;
    target.paymentPay = null;
    target.paymentAlipayTv = null;
    target.paymentAlipayIv = null;
    target.paymentWechatTv = null;
    target.paymentWechatIv = null;
    target.paymentBtn = null;

    view2131231364.setOnClickListener(null);
    view2131231364 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
  }
}
