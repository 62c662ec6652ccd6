/*
 * Fills the three view fields of MyCollectionCourseFragment from the given root view by id and
 * sets them back to null on unbind. Utils.findRequiredViewAsType fails, naming the field, when an
 * id is absent or the view has another type.
 */
package com.renvovia.app.module.home.mine.mycollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class MyCollectionCourseFragment_ViewBinding implements Unbinder {
  private MyCollectionCourseFragment target;

  @UiThread
  public MyCollectionCourseFragment_ViewBinding(MyCollectionCourseFragment target, View source) {
    this.target = target;

    target.mRvMyCollections = Utils.findRequiredViewAsType(source, R.id.rv_my_collections, "field 'mRvMyCollections'", RecyclerView.class);
    target.mSflMyCollections = Utils.findRequiredViewAsType(source, R.id.sfl_my_collections, "field 'mSflMyCollections'", SwipeRefreshLayout.class);
    target.mCollectionCourse = Utils.findRequiredViewAsType(source, R.id.collection_course, "field 'mCollectionCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionCourseFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views of a destroyed layout be collected.
    target.mRvMyCollections = null;
    target.mSflMyCollections = null;
    target.mCollectionCourse = null;
  }
}
