/*
 * Binds ProfitActivity's three income text views by id under the given root view. On unbind it
 * nulls them and drops the target first, so a second unbind throws IllegalStateException.
 */
package com.renvovia.app.module.home.mine.myprofit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class ProfitActivity_ViewBinding implements Unbinder {
  private ProfitActivity target;

  @UiThread
  public ProfitActivity_ViewBinding(ProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitActivity_ViewBinding(ProfitActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is missing or its view is
    // not a TextView.
    target.profitGoldCoin = Utils.findRequiredViewAsType(source, R.id.profit_gold_coin, "field 'profitGoldCoin'", TextView.class);
    target.profitTotalIncome = Utils.findRequiredViewAsType(source, R.id.profit_total_income, "field 'profitTotalIncome'", TextView.class);
    target.profitInviteNum = Utils.findRequiredViewAsType(source, R.id.profit_invite_num, "field 'profitInviteNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.profitGoldCoin = null;
    target.profitTotalIncome = null;
    target.profitInviteNum = null;
  }
}
