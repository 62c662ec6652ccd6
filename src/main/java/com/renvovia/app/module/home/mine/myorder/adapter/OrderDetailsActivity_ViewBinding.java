/*
 * Fills the eight @BindView TextViews of OrderDetailsActivity from a root view by ID, and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or is not a TextView. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.renvovia.app.module.home.mine.myorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the lookup fails.
        target.detailsD = Utils.findRequiredViewAsType(source, R.id.details_d, "field 'detailsD'", TextView.class);
        target.detailsTvD = Utils.findRequiredViewAsType(source, R.id.details_tv_d, "field 'detailsTvD'", TextView.class);
        target.detailsE = Utils.findRequiredViewAsType(source, R.id.details_e, "field 'detailsE'", TextView.class);
        target.detailsTvE = Utils.findRequiredViewAsType(source, R.id.details_tv_e, "field 'detailsTvE'", TextView.class);
        target.detailsPrice = Utils.findRequiredViewAsType(source, R.id.details_price, "field 'detailsPrice'", TextView.class);
        target.detailsTvPrice = Utils.findRequiredViewAsType(source, R.id.details_tv_price, "field 'detailsTvPrice'", TextView.class);
        target.detailsS = Utils.findRequiredViewAsType(source, R.id.details_s, "field 'detailsS'", TextView.class);
        target.detailsTvS = Utils.findRequiredViewAsType(source, R.id.details_tv_s, "field 'detailsTvS'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Guards against unbinding twice: after the first call target is null, so any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsD = null;
        target.detailsTvD = null;
        target.detailsE = null;
        target.detailsTvE = null;
        target.detailsPrice = null;
        target.detailsTvPrice = null;
        target.detailsS = null;
        target.detailsTvS = null;
    }
}
