/*
 * Binds the fragment's list and refresh-layout fields to views found by id in the given root view,
 * and clears them again on unbind. unbind may run only once: it drops the target reference, so a
 * second call throws.
 */
package com.renvovia.app.module.unicorn.unicornhome.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class UnicornContentFragment_ViewBinding implements Unbinder {
  private UnicornContentFragment target;

  @UiThread
  public UnicornContentFragment_ViewBinding(UnicornContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or has another type, and the quoted field
    // name is used in that error message.
    target.rcUnicornContent = Utils.findRequiredViewAsType(source, R.id.rc_unicorn_content, "field 'rcUnicornContent'", RecyclerView.class);
    target.srlUnicornContent = Utils.findRequiredViewAsType(source, R.id.srf_unicorn_content, "field 'srlUnicornContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnicornContentFragment target = this.target;
    // A second unbind call is rejected because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcUnicornContent = null;
    target.srlUnicornContent = null;
  }
}
