/*
 * Looks up each view of MyFragment's layout by id and stores it in the fragment's fields. It gives
 * nine of those views a debounced listener that forwards to onViewClicked, passing the clicked
 * view so one method can serve every entry. unbind undoes all of this and may run only once per
 * binding.
 */
package com.renvovia.app.module.home.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

/**
 * Binds the "my" tab's header and entry views; every entry except the edit link and the settings
 * icon routes its clicks to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here marks the binding as already
   * released.
   */
  private MyFragment target;

  /**
   * Each viewNNN field keeps one view that got a listener, so unbind can detach it even where the
   * fragment has no field for that view.
   */
  private View view2131231302;

  private View view2131231306;

  private View view2131231312;

  private View view2131231299;

  private View view2131231298;

  private View view2131231304;

  private View view2131231297;

  private View view2131231300;

  private View view2131231311;

  /**
   * Every lookup goes through ButterKnife's required-view helpers, which throw if the layout lacks
   * the id; the text argument names the field or method in that error. This constructor must run
   * on the main thread.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_fragment_head_img, "field 'mMyHeadImg' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so changing the view's type in the
    // layout needs a matching change here.
    target.mMyHeadImg = Utils.castView(view, R.id.my_fragment_head_img, "field 'mMyHeadImg'", ImageView.class);
    view2131231302 = view;
    // The debouncing listener lets one click through and ignores others until that click has been
    // handled, so a fast double tap acts once. This anonymous listener captures target, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_head_name, "field 'mMyLogin' and method 'onViewClicked'");
    target.mMyLogin = Utils.castView(view, R.id.my_fragment_head_name, "field 'mMyLogin'", TextView.class);
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit link gets its listener from MyFragment.init, not from this binding.
    target.mMyHeadEdit = Utils.findRequiredViewAsType(source, R.id.my_fragment_head_edit, "field 'mMyHeadEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_fragment_profit_name, "field 'myLlSy' and method 'onViewClicked'");
    target.myLlSy = Utils.castView(view, R.id.my_fragment_profit_name, "field 'myLlSy'", TextView.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_collection_name, "field 'myLlSc' and method 'onViewClicked'");
    target.myLlSc = Utils.castView(view, R.id.my_fragment_collection_name, "field 'myLlSc'", TextView.class);
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_course_name, "field 'myLlKc' and method 'onViewClicked'");
    target.myLlKc = Utils.castView(view, R.id.my_fragment_course_name, "field 'myLlKc'", TextView.class);
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_account_name, "field 'myLlZh' and method 'onViewClicked'");
    target.myLlZh = Utils.castView(view, R.id.my_fragment_account_name, "field 'myLlZh'", TextView.class);
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_friend_name, "field 'myLlBz' and method 'onViewClicked'");
    target.myLlBz = Utils.castView(view, R.id.my_fragment_friend_name, "field 'myLlBz'", TextView.class);
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only stored in the fragment; no listener is attached to it here.
    target.myLlSet = Utils.findRequiredViewAsType(source, R.id.my_fragment_head_set, "field 'myLlSet'", ImageView.class);
    // Bound for its click only: the fragment gets no field for this view, so unbind just detaches
    // its listener.
    view = Utils.findRequiredView(source, R.id.my_fragment_order_name, "method 'onViewClicked'");
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_activity_name, "method 'onViewClicked'");
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call fails loudly rather than running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment lives on; code that
    // touches them after unbind sees null.
    target.mMyHeadImg = null;
    target.mMyLogin = null;
    target.mMyHeadEdit = null;
    target.myLlSy = null;
    target.myLlSc = null;
    target.myLlKc = null;
    target.myLlZh = null;
    target.myLlBz = null;
    target.myLlSet = null;

    // Removing each listener drops the reference from the view back to the fragment that the
    // anonymous listener holds.
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
  }
}
