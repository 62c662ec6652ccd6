/*
 * Binds the activity's eight annotated view fields by id from a source view, failing with the
 * quoted field name when a required view is missing or has the wrong type. The play check box and
 * the buy button keep their views so that click listeners can route to onPlayClick and classBuy.
 * Those listeners are debouncing listeners, which drop rapid repeated clicks. unbind reverses
 * everything: it nulls each field, detaches both listeners and drops the target.
 */
package com.renvovia.app.module.fm.manuscript;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;
import com.renvovia.app.utils.means.FlingNestedScrollView;
import com.renvovia.app.utils.means.WebViewNoScroll;

public class FMManuscriptActivity_ViewBinding implements Unbinder {
  private FMManuscriptActivity target;

  private View cbFmManuscriptPlayView;

  private View btnFmClassBuyView;

  @UiThread
  public FMManuscriptActivity_ViewBinding(FMManuscriptActivity target) {
    // The activity form binds against the window's whole decor view, so all ids are looked up
    // across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FMManuscriptActivity_ViewBinding(final FMManuscriptActivity target, View source) {
    this.target = target;

    View view;
    target.pbFmManuscript = Utils.findRequiredViewAsType(source, R.id.pb_fm_manuscript, "field 'pbFmManuscript'", ProgressBar.class);
    target.tvFmManuscriptTitle = Utils.findRequiredViewAsType(source, R.id.tv_fm_manuscript_title, "field 'tvFmManuscriptTitle'", TextView.class);
    target.tvFmManuscriptClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_fm_manuscript_class_title, "field 'tvFmManuscriptClassTitle'", TextView.class);
    // Kept in a field only so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.cb_fm_manuscript_play, "field 'cbFmManuscriptPlay' and method 'onPlayClick'");
    target.cbFmManuscriptPlay = Utils.castView(view, R.id.cb_fm_manuscript_play, "field 'cbFmManuscriptPlay'", CheckBox.class);
    cbFmManuscriptPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
    target.wbFmManuscriptContent = Utils.findRequiredViewAsType(source, R.id.wb_fm_manuscript_content, "field 'wbFmManuscriptContent'", WebViewNoScroll.class);
    target.tvFmManuscriptAuthor = Utils.findRequiredViewAsType(source, R.id.tv_fm_manuscript_author, "field 'tvFmManuscriptAuthor'", TextView.class);
    target.scFmManuscript = Utils.findRequiredViewAsType(source, R.id.sc_fm_manuscript, "field 'scFmManuscript'", FlingNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_fm_class_buy, "field 'btnFmClassBuy' and method 'classBuy'");
    target.btnFmClassBuy = Utils.castView(view, R.id.btn_fm_class_buy, "field 'btnFmClassBuy'", Button.class);
    btnFmClassBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.classBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FMManuscriptActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbFmManuscript = null;
    target.tvFmManuscriptTitle = null;
    target.tvFmManuscriptClassTitle = null;
    target.cbFmManuscriptPlay = null;
    target.wbFmManuscriptContent = null;
    target.tvFmManuscriptAuthor = null;
    target.scFmManuscript = null;
    target.btnFmClassBuy = null;

    cbFmManuscriptPlayView.setOnClickListener(null);
    cbFmManuscriptPlayView = null;
    btnFmClassBuyView.setOnClickListener(null);
    btnFmClassBuyView = null;
  }
}
