/*
 * Uses ButterKnife to bind Fragment_ViewPager2's WebView and title fields from its inflated view,
 * and sets them back to null on unbind.
 */
package com.renvovia.app.module.unicorn.unicornfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class Fragment_ViewPager2_ViewBinding implements Unbinder {
  private Fragment_ViewPager2 target;

  @UiThread
  public Fragment_ViewPager2_ViewBinding(Fragment_ViewPager2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the view or belongs to a view of
    // another type, naming the field in the message.
    target.wbCourseIntro = Utils.findRequiredViewAsType(source, R.id.wb_course_list_view, "field 'wbCourseIntro'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_ViewPager2 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbCourseIntro = null;
    target.mTitle = null;
  }
}
