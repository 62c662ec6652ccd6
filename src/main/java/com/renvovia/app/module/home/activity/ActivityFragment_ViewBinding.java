/*
 * Binds six of ActivityFragment's views into its fields by id, and sets them back to null on
 * unbind. The result callbacks in ActivityFragment check cityTabLayout and acyivityLv for null and
 * so depend on this clearing. There is only a constructor that takes the fragment's root view as
 * the source. cityTabTag is not bound here; the fragment sets it from each tab's custom view.
 */
package com.renvovia.app.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;
import com.renvovia.app.utils.means.SmartScrollView;
import com.renvovia.app.utils.means.SwipeRefreshView;

public class ActivityFragment_ViewBinding implements Unbinder{

    @UiThread
    public ActivityFragment_ViewBinding( ActivityFragment target, View source) {
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has another class, naming the
        // field in the message.
        target.activitySrv = Utils.findRequiredViewAsType(source, R.id.activity_srv, "field 'activitySrv'", SwipeRefreshView.class);
        target.activitySsv = Utils.findRequiredViewAsType(source, R.id.activity_msv, "field 'activitySsv'", SmartScrollView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.cityTabLayout = Utils.findRequiredViewAsType(source, R.id.city_tab, "field 'cityTabLayout'", TabLayout.class);
        target.acyivityLv = Utils.findRequiredViewAsType(source, R.id.activity_lv, "field 'acyivityLv'", ListView.class);
        target.acyivityLoad = Utils.findRequiredViewAsType(source, R.id.home_load, "field 'acyivityLoad'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        ActivityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind throws instead of clearing them
        // again.
        this.target = null;
        target.activitySrv = null;
        target.activitySsv = null;
        target.titleTv = null;
        target.cityTabLayout = null;
        target.acyivityLv = null;
        target.acyivityLoad = null;
    }

    private ActivityFragment target;
}
