/*
 * Looks up the four views of LimitFreeMoreActivity by id and stores them in the activity's
 * annotated fields, then sets those fields back to null on unbind. The one-argument constructor
 * searches the activity's decor view, while the two-argument one searches any given root. Each
 * lookup fails if the id is missing or the view is of another type.
 */
package com.renvovia.app.module.home.toclass.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class LimitFreeMoreActivity_ViewBinding implements Unbinder {
  private LimitFreeMoreActivity target;

  @UiThread
  public LimitFreeMoreActivity_ViewBinding(LimitFreeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitFreeMoreActivity_ViewBinding(LimitFreeMoreActivity target, View source) {
    this.target = target;

    // The quoted field name only serves to say which field failed in the error message.
    target.mTvLimitFreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_free_title, "field 'mTvLimitFreeTitle'", TextView.class);
    target.mTbLimitFreeTitle = Utils.findRequiredViewAsType(source, R.id.tb_limit_free_title, "field 'mTbLimitFreeTitle'", Toolbar.class);
    target.mRefreshLimitFree = Utils.findRequiredViewAsType(source, R.id.refresh_limit_free, "field 'mRefreshLimitFree'", SwipeRefreshLayout.class);
    target.mRvLimitFree = Utils.findRequiredViewAsType(source, R.id.rv_limit_free, "field 'mRvLimitFree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitFreeMoreActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLimitFreeTitle = null;
    target.mTbLimitFreeTitle = null;
    target.mRefreshLimitFree = null;
    target.mRvLimitFree = null;
  }
}
