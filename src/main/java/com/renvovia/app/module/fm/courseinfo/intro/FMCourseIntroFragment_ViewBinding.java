/*
 * Binds the fragment's WebView field to its view in the layout and clears it again on unbind.
 */
package com.renvovia.app.module.fm.courseinfo.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class FMCourseIntroFragment_ViewBinding implements Unbinder {
  private FMCourseIntroFragment target;

  @UiThread
  public FMCourseIntroFragment_ViewBinding(FMCourseIntroFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or the view is not a WebView.
    target.wbFMCourseIntro = Utils.findRequiredViewAsType(source, R.id.wb_fm_course_intro, "field 'wbFMCourseIntro'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FMCourseIntroFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbFMCourseIntro = null;
  }
}
