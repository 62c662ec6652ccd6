/*
 * Butter Knife view binding for UnicornActivity. The constructor looks up the toolbar, pager and
 * tab layout under a root view and assigns them to the activity's fields. unbind nulls those
 * fields and may run only once per binding.
 */
package com.renvovia.app.module.unicorn.unicornhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class UnicornActivity_ViewBinding implements Unbinder {
  private UnicornActivity target;

  @UiThread
  public UnicornActivity_ViewBinding(UnicornActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnicornActivity_ViewBinding(UnicornActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_unicorn_main_title, "field 'toolbar'", Toolbar.class);
    target.vpUnicornContent = Utils.findRequiredViewAsType(source, R.id.vp_unicorn_content, "field 'vpUnicornContent'", ViewPager.class);
    target.tlUnicornMain = Utils.findRequiredViewAsType(source, R.id.tl_unicorn_main, "field 'tlUnicornMain'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnicornActivity target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind trips the guard above.
    this.target = null;

    target.toolbar = null;
    target.vpUnicornContent = null;
    target.tlUnicornMain = null;
  }
}
