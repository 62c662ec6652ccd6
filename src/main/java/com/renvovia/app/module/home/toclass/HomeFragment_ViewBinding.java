/*
 * Binds HomeFragment's fields to the views of its layout and its onViewClicked method to three
 * tiles. The constructor looks up each id in the given root view and casts it to the field's type;
 * the three tiles also get click listeners that forward to onViewClicked, and those views are kept
 * so unbind can detach the listeners again. unbind clears every field it set, both on the fragment
 * and here, and may run only once per binding.
 */
package com.renvovia.app.module.home.toclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;
import com.renvovia.app.utils.means.FlingNestedScrollView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View homeImageAView;

  private View homeImageBView;

  private View homeImageCView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing from the
    // layout or the view has another type.
    target.mHomeEv = Utils.findRequiredViewAsType(source, R.id.home_ev, "field 'mHomeEv'", TextView.class);
    target.mTvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'mTvKf'", ImageView.class);
    target.mBanner1id = Utils.findRequiredViewAsType(source, R.id.banner1id, "field 'mBanner1id'", Banner.class);
    View view;
    // The view is looked up and cast in two steps because the same view is needed both for the
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.home_image_a_text, "field 'mHomeImageAText' and method 'onViewClicked'");
    target.mHomeImageAText = Utils.castView(view, R.id.home_image_a_text, "field 'mHomeImageAText'", TextView.class);
    homeImageAView = view;
    // A DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_image_b_text, "field 'mHomeImageBText' and method 'onViewClicked'");
    target.mHomeImageBText = Utils.castView(view, R.id.home_image_b_text, "field 'mHomeImageBText'", TextView.class);
    homeImageBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_image_c_text, "field 'mHomeImageCText' and method 'onViewClicked'");
    target.mHomeImageCText = Utils.castView(view, R.id.home_image_c_text, "field 'mHomeImageCText'", TextView.class);
    homeImageCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTjCourseText = Utils.findRequiredViewAsType(source, R.id.tj_course_text, "field 'mTjCourseText'", TextView.class);
    target.mTjMore = Utils.findRequiredViewAsType(source, R.id.tj_more, "field 'mTjMore'", Button.class);
    target.mTjCourseRv = Utils.findRequiredViewAsType(source, R.id.tj_course_rv, "field 'mTjCourseRv'", RecyclerView.class);
    target.mLimitFreeText = Utils.findRequiredViewAsType(source, R.id.limit_free_text, "field 'mLimitFreeText'", TextView.class);
    target.mLimitFreeMore = Utils.findRequiredViewAsType(source, R.id.limit_free_more, "field 'mLimitFreeMore'", Button.class);
    target.mLimitFreeRv = Utils.findRequiredViewAsType(source, R.id.limit_free_rv, "field 'mLimitFreeRv'", RecyclerView.class);
    target.mHomeNewCourseText = Utils.findRequiredViewAsType(source, R.id.home_new_course_text, "field 'mHomeNewCourseText'", TextView.class);
    target.mHomeNewCourseRv = Utils.findRequiredViewAsType(source, R.id.home_new_course_rv, "field 'mHomeNewCourseRv'", RecyclerView.class);
    target.mHomeSsv = Utils.findRequiredViewAsType(source, R.id.home_ssv, "field 'mHomeSsv'", FlingNestedScrollView.class);
    target.mHomeSrv = Utils.findRequiredViewAsType(source, R.id.home_srv, "field 'mHomeSrv'", SwipeRefreshLayout.class);
  }

  /**
   * CallSuper makes any override call this method too so the clearing still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeEv = null;
    target.mTvKf = null;
    target.mBanner1id = null;
    target.mHomeImageAText = null;
    target.mHomeImageBText = null;
    target.mHomeImageCText = null;
    target.mTjCourseText = null;
    target.mTjMore = null;
    target.mTjCourseRv = null;
    target.mLimitFreeText = null;
    target.mLimitFreeMore = null;
    target.mLimitFreeRv = null;
    target.mHomeNewCourseText = null;
    target.mHomeNewCourseRv = null;
    target.mHomeSsv = null;
    target.mHomeSrv = null;

    // The listeners capture the fragment, so they are removed before the stored views are dropped;
    // otherwise the views would keep the fragment reachable.
    homeImageAView.setOnClickListener(null);
    homeImageAView = null;
    homeImageBView.setOnClickListener(null);
    homeImageBView = null;
    homeImageCView.setOnClickListener(null);
    homeImageCView = null;
  }
}
