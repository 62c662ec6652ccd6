/*
 * Binds the activity's view fields to views in its layout and routes clicks on eight of them to
 * onViewClicked. The constructor looks each view up under a root view, casts it to the field's
 * type and, for clickable ones, keeps the view in a field so unbind can later remove its listener.
 * unbind clears the activity's view fields and those listeners and works only once per binding.
 */
package com.renvovia.app.module.unicorn.unicornorder;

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

public class UnicornOrderStudyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private UnicornOrderStudyActivity target;

  /**
   * Each of these fields keeps a clickable view only so unbind can detach its listener.
   */
  private View view2131231366;

  private View view2131231368;

  private View view2131231365;

  private View view2131231376;

  private View view2131231374;

  private View view2131231363;

  private View view2131230900;

  private View view2131231231;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  @UiThread
  public UnicornOrderStudyActivity_ViewBinding(UnicornOrderStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnicornOrderStudyActivity_ViewBinding(final UnicornOrderStudyActivity target, View source) {
    this.target = target;

    target.returnIv = Utils.findRequiredViewAsType(source, R.id.return_iv, "field 'returnIv'", ImageView.class);
    target.returnTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'returnTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.payment_alipay_name_study, "field 'paymentAlipayNameStudy' and method 'onViewClicked'");
    target.paymentAlipayNameStudy = Utils.castView(view, R.id.payment_alipay_name_study, "field 'paymentAlipayNameStudy'", TextView.class);
    view2131231366 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // debounced, which cuts duplicate calls to onViewClicked from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_alipay_tv_study, "field 'paymentAlipayTvStudy' and method 'onViewClicked'");
    target.paymentAlipayTvStudy = Utils.castView(view, R.id.payment_alipay_tv_study, "field 'paymentAlipayTvStudy'", TextView.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_alipay_iv_study, "field 'paymentAlipayIvStudy' and method 'onViewClicked'");
    target.paymentAlipayIvStudy = Utils.castView(view, R.id.payment_alipay_iv_study, "field 'paymentAlipayIvStudy'", ImageView.class);
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_wechat_tv_study, "field 'paymentWechatTvStudy' and method 'onViewClicked'");
    target.paymentWechatTvStudy = Utils.castView(view, R.id.payment_wechat_tv_study, "field 'paymentWechatTvStudy'", TextView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_wechat_iv_study, "field 'paymentWechatIvStudy' and method 'onViewClicked'");
    target.paymentWechatIvStudy = Utils.castView(view, R.id.payment_wechat_iv_study, "field 'paymentWechatIvStudy'", ImageView.class);
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payid_study, "field 'payidStudy' and method 'onViewClicked'");
    target.payidStudy = Utils.castView(view, R.id.payid_study, "field 'payidStudy'", Button.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price label is bound without a listener, so taps on it do nothing.
    target.paymentAlipayYeadpriceStudy = Utils.findRequiredViewAsType(source, R.id.payment_alipay_yeadprice_study, "field 'paymentAlipayYeadpriceStudy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_unicornorder_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_unicornorder_recharge, "field 'btnRecharge'", Button.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unicornorder_coin, "field 'ivCoinPay' and method 'onViewClicked'");
    target.ivCoinPay = Utils.castView(view, R.id.iv_unicornorder_coin, "field 'ivCoinPay'", ImageView.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coin text has no listener; only its icon selects the coin channel.
    target.tvCoinPay = Utils.findRequiredViewAsType(source, R.id.tv_unicornorder_coin, "field 'tvCoinPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnicornOrderStudyActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnIv = null;
    target.returnTv = null;
    target.paymentAlipayNameStudy = null;
    target.paymentAlipayTvStudy = null;
    target.paymentAlipayIvStudy = null;
    target.paymentWechatTvStudy = null;
    target.paymentWechatIvStudy = null;
    target.payidStudy = null;
    target.paymentAlipayYeadpriceStudy = null;
    target.btnRecharge = null;
    target.ivCoinPay = null;
    target.tvCoinPay = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
