/*
 * Connects UnicornOrderActivity's annotated view fields to the views with matching ids. It also
 * routes clicks on the Alipay icon, the WeChat icon and the pay button to onViewClicked. The three
 * clickable views are kept so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.renvovia.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class UnicornOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private UnicornOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View paymentAlipayIvView;

  private View paymentWechatIvView;

  private View payidView;

  @UiThread
  public UnicornOrderActivity_ViewBinding(UnicornOrderActivity target) {
    // Without an explicit root view, lookups start from the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnicornOrderActivity_ViewBinding(final UnicornOrderActivity target, View source) {
    this.target = target;

    target.returnIv = Utils.findRequiredViewAsType(source, R.id.return_iv, "field 'returnIv'", ImageView.class);
    target.returnTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'returnTv'", TextView.class);
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
    target.unicornLvTitle = Utils.findRequiredViewAsType(source, R.id.unicorn_lv_title, "field 'unicornLvTitle'", TextView.class);
    target.unicornLvName = Utils.findRequiredViewAsType(source, R.id.unicorn_lv_name, "field 'unicornLvName'", TextView.class);
    target.unicornLvPrice = Utils.findRequiredViewAsType(source, R.id.unicorn_lv_price, "field 'unicornLvPrice'", TextView.class);
    target.paymentAlipayTv = Utils.findRequiredViewAsType(source, R.id.payment_alipay_tv, "field 'paymentAlipayTv'", TextView.class);
    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so
    // every bound id must exist.
    view = Utils.findRequiredView(source, R.id.payment_alipay_iv, "field 'paymentAlipayIv' and method 'onViewClicked'");
    target.paymentAlipayIv = Utils.castView(view, R.id.payment_alipay_iv, "field 'paymentAlipayIv'", ImageView.class);
    paymentAlipayIvView = view;
    // The debouncing listener ignores rapid repeat taps before passing the view to onViewClicked,
    // whose switch on the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentWechatTv = Utils.findRequiredViewAsType(source, R.id.payment_wechat_tv, "field 'paymentWechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_wechat_iv, "field 'paymentWechatIv' and method 'onViewClicked'");
    target.paymentWechatIv = Utils.castView(view, R.id.payment_wechat_iv, "field 'paymentWechatIv'", ImageView.class);
    paymentWechatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upayid, "field 'payid' and method 'onViewClicked'");
    target.payid = Utils.castView(view, R.id.upayid, "field 'payid'", Button.class);
    payidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unicornLvPosition = Utils.findRequiredViewAsType(source, R.id.unicorn_lv_position, "field 'unicornLvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnicornOrderActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind hit the check above.
    this.target = null;

    target.returnIv = null;
    target.returnTv = null;
    target.orderImg = null;
    target.unicornLvTitle = null;
    target.unicornLvName = null;
    target.unicornLvPrice = null;
    target.paymentAlipayTv = null;
    target.paymentAlipayIv = null;
    target.paymentWechatTv = null;
    target.paymentWechatIv = null;
    target.payid = null;
    target.unicornLvPosition = null;

    // The listeners capture the activity, so they are removed along with the stored views to
    // release it.
    paymentAlipayIvView.setOnClickListener(null);
    paymentAlipayIvView = null;
    paymentWechatIvView.setOnClickListener(null);
    paymentWechatIvView = null;
    payidView.setOnClickListener(null);
    payidView = null;
  }
}
