/*
 * Wires StudyCardActiveActivity's annotated fields to views in its layout and releases them again.
 * The constructor finds each required view by id, casts it to the field's type and sets it on the
 * activity. For the confirm button it also keeps the view and attaches a debouncing click listener
 * that forwards to onActiveBtnClick. unbind reverses this by clearing the fields and the listener;
 * a second call throws IllegalStateException because target is already null.
 */
package com.renvovia.app.module.studycard.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class StudyCardActiveActivity_ViewBinding implements Unbinder {
  private StudyCardActiveActivity target;

  private View view7f090077;

  @UiThread
  public StudyCardActiveActivity_ViewBinding(StudyCardActiveActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCardActiveActivity_ViewBinding(final StudyCardActiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_study_card_active_confirm, "field 'btnStudyCardActiveConfirm' and method 'onActiveBtnClick'");
    target.btnStudyCardActiveConfirm = Utils.castView(view, R.id.btn_study_card_active_confirm, "field 'btnStudyCardActiveConfirm'", Button.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActiveBtnClick();
      }
    });
    target.etStudyCardActiveCode = Utils.findRequiredViewAsType(source, R.id.et_study_card_active_code, "field 'etStudyCardActiveCode'", EditText.class);
    target.pgStudyCardActiveLoading = Utils.findRequiredViewAsType(source, R.id.pg_study_card_active_loading, "field 'pgStudyCardActiveLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCardActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStudyCardActiveConfirm = null;
    target.etStudyCardActiveCode = null;
    target.pgStudyCardActiveLoading = null;

    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
