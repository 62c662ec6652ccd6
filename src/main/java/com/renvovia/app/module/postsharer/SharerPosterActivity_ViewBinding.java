/*
 * Connects SharerPosterActivity's annotated fields and its click handler to the views of a layout.
 * The constructor looks each view up by id, stores the ScrollView, WebView and ProgressBar in the
 * activity, and gives each of the seven button views a listener that forwards to onSharerBtnClick.
 * unbind undoes both steps and may run only once per instance.
 */
package com.renvovia.app.module.postsharer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class SharerPosterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private SharerPosterActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener;
   * view2131230896 holds btn_sharer_wx and view2131231495 holds sharer_cancel.
   */
  private View view2131230896;

  private View view2131230892;

  private View view2131230893;

  private View view2131230891;

  private View view2131230895;

  private View view2131230894;

  private View view2131231495;

  @UiThread
  public SharerPosterActivity_ViewBinding(SharerPosterActivity target) {
    // With no explicit source, the activity's decor view is searched, which contains its whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharerPosterActivity_ViewBinding(final SharerPosterActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up by id and casts it; the quoted text names the field in the error raised
    // when the view is not found.
    target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", ScrollView.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", WebView.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'vLoading'", ProgressBar.class);
    // Button views are not stored in the activity, only kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_sharer_wx, "method 'onSharerBtnClick'");
    view2131230896 = view;
    // The debouncing listener filters repeat clicks that land before the previous one is
    // processed, then passes the clicked view, whose id picks the branch in onSharerBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSharerBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sharer_qq, "method 'onSharerBtnClick'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSharerBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sharer_qzone, "method 'onSharerBtnClick'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSharerBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sharer_moments, "method 'onSharerBtnClick'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSharerBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sharer_weibo, "method 'onSharerBtnClick'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSharerBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sharer_save, "method 'onSharerBtnClick'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSharerBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharer_cancel, "method 'onSharerBtnClick'");
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSharerBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharerPosterActivity target = this.target;
    // Reading and nulling target first means a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scContent = null;
    target.wbContent = null;
    target.vLoading = null;

    // Detaching each listener removes the views' references back to the activity created in the
    // constructor.
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
  }
}
