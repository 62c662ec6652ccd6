/*
 * Fills ShareActivity's shareIv and shareBtn from the layout. It sends share_btn clicks to
 * onViewClicked through a debouncing listener, which ignores rapid repeat clicks that would each
 * build another popup. The button view is stored so unbind can detach that listener after clearing
 * the fields.
 */
package com.renvovia.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View shareBtnView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    // One lookup serves both the field and the click method, so the missing-view error message
    // names both.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareIv = null;
    target.shareBtn = null;

    // Detaching the listener keeps a later click from reaching onViewClicked on an unbound
    // activity.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
