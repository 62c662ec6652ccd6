/*
 * Butter Knife binder for the activity: it looks up the three @BindView views under a root view
 * and assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.renvovia.app.module.lecturehall.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class LectureHallMainActivity_ViewBinding implements Unbinder {
  private LectureHallMainActivity target;

  @UiThread
  public LectureHallMainActivity_ViewBinding(LectureHallMainActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LectureHallMainActivity_ViewBinding(LectureHallMainActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an exception when the id is absent or the view has
    // another type, instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_lecture_hall_main_title, "field 'toolbar'", Toolbar.class);
    target.vpLectureHallContent = Utils.findRequiredViewAsType(source, R.id.vp_lecture_hall_content, "field 'vpLectureHallContent'", ViewPager.class);
    target.tlLectureHallMain = Utils.findRequiredViewAsType(source, R.id.tl_lecture_hall_main, "field 'tlLectureHallMain'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureHallMainActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vpLectureHallContent = null;
    target.tlLectureHallMain = null;
  }
}
