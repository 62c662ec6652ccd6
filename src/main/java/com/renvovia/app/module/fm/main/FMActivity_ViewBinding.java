/*
 * Looks up the activity's toolbar, pager and tab views, assigns them to its fields and clears them
 * again on unbind.
 */
package com.renvovia.app.module.fm.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class FMActivity_ViewBinding implements Unbinder {
  private FMActivity target;

  @UiThread
  public FMActivity_ViewBinding(FMActivity target) {
    // With no view given, the window's decor view is searched; it holds the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FMActivity_ViewBinding(FMActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_fm_main_title, "field 'toolbar'", Toolbar.class);
    target.vpFMContent = Utils.findRequiredViewAsType(source, R.id.vp_fm_content, "field 'vpFMContent'", ViewPager.class);
    target.tlFMMain = Utils.findRequiredViewAsType(source, R.id.tl_fm_main, "field 'tlFMMain'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FMActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vpFMContent = null;
    target.tlFMMain = null;
  }
}
