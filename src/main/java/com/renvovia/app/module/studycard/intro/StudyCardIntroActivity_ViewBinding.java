/*
 * Binds StudyCardIntroActivity's WebView and progress bar fields to views found by id in its
 * layout, and clears them in unbind. Each lookup is required, so a layout missing either id fails
 * during binding rather than later through a null field. A second unbind throws
 * IllegalStateException.
 */
package com.renvovia.app.module.studycard.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class StudyCardIntroActivity_ViewBinding implements Unbinder {
  private StudyCardIntroActivity target;

  @UiThread
  public StudyCardIntroActivity_ViewBinding(StudyCardIntroActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCardIntroActivity_ViewBinding(StudyCardIntroActivity target, View source) {
    this.target = target;

    target.wbStudyCardIntro = Utils.findRequiredViewAsType(source, R.id.wb_study_card_intro, "field 'wbStudyCardIntro'", WebView.class);
    target.pgStudyCardIntroLoading = Utils.findRequiredViewAsType(source, R.id.pg_study_card_intro_loading, "field 'pgStudyCardIntroLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCardIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbStudyCardIntro = null;
    target.pgStudyCardIntroLoading = null;
  }
}
