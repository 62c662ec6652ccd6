/*
 * Connects the fragment's two view fields to views found by id under the given root, and unbind
 * sets them back to null; unbind works once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.renvovia.app.module.lecturehall.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class LectureHallContentFragment_ViewBinding implements Unbinder {
  private LectureHallContentFragment target;

  @UiThread
  public LectureHallContentFragment_ViewBinding(LectureHallContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rcLectureHallContent = Utils.findRequiredViewAsType(source, R.id.rc_lecture_hall_content, "field 'rcLectureHallContent'", RecyclerView.class);
    target.srlLectureHallContent = Utils.findRequiredViewAsType(source, R.id.srl_lecture_hall_content, "field 'srlLectureHallContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureHallContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLectureHallContent = null;
    target.srlLectureHallContent = null;
  }
}
