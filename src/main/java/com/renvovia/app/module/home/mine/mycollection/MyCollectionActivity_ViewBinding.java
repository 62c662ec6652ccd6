/*
 * Fills the four view fields of MyCollectionActivity, namely the title text, toolbar, tab bar and
 * pager, from the activity's layout, and sets them back to null on unbind. Lookups go through
 * Utils.findRequiredViewAsType, which fails on a missing id or mismatched view type instead of
 * leaving a field null.
 */
package com.renvovia.app.module.home.mine.mycollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content layout must already
   * be set when this constructor runs or the ids will not be found.
   */
  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's type against the declared field type, so changing a widget
    // class in the layout without changing the field makes binding fail here.
    target.mTvMyCollectionMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_main_title, "field 'mTvMyCollectionMainTitle'", TextView.class);
    target.mMyCollectionsMainTitle = Utils.findRequiredViewAsType(source, R.id.my_collections_main_title, "field 'mMyCollectionsMainTitle'", Toolbar.class);
    target.mTlMyCollectionsMain = Utils.findRequiredViewAsType(source, R.id.tl_my_collections_main, "field 'mTlMyCollectionsMain'", TabLayout.class);
    target.mVpMyCollectionContent = Utils.findRequiredViewAsType(source, R.id.vp_my_collection_content, "field 'mVpMyCollectionContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // this.target is cleared on the first unbind, so calling unbind twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released even if the activity object itself
    // is still referenced.
    target.mTvMyCollectionMainTitle = null;
    target.mMyCollectionsMainTitle = null;
    target.mTlMyCollectionsMain = null;
    target.mVpMyCollectionContent = null;
  }
}
