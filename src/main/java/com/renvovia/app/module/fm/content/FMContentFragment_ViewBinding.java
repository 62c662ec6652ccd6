/*
 * Links the fragment's two view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.renvovia.app.module.fm.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class FMContentFragment_ViewBinding implements Unbinder {
  private FMContentFragment target;

  @UiThread
  public FMContentFragment_ViewBinding(FMContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rcFMContent = Utils.findRequiredViewAsType(source, R.id.rc_unicorn_content, "field 'rcFMContent'", RecyclerView.class);
    target.srlFMContent = Utils.findRequiredViewAsType(source, R.id.srf_unicorn_content, "field 'srlFMContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FMContentFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcFMContent = null;
    target.srlFMContent = null;
  }
}
