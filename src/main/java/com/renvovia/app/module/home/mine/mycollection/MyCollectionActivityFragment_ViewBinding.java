/*
 * Fills the three view fields of MyCollectionActivityFragment by looking up their ids in the given
 * root view, and clears them again on unbind. Utils.findRequiredViewAsType fails when an id is
 * missing or the view has a different type, naming the field in its message.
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

public class MyCollectionActivityFragment_ViewBinding implements Unbinder {
  private MyCollectionActivityFragment target;

  @UiThread
  public MyCollectionActivityFragment_ViewBinding(MyCollectionActivityFragment target,
      View source) {
    this.target = target;

    target.mRvMyCollections = Utils.findRequiredViewAsType(source, R.id.rv_my_collections, "field 'mRvMyCollections'", RecyclerView.class);
    target.mSflMyCollections = Utils.findRequiredViewAsType(source, R.id.sfl_my_collections, "field 'mSflMyCollections'", SwipeRefreshLayout.class);
    target.mCollectionActivity = Utils.findRequiredViewAsType(source, R.id.collection_activity, "field 'mCollectionActivity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivityFragment target = this.target;
    // target is nulled by the first unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the discarded layout.
    target.mRvMyCollections = null;
    target.mSflMyCollections = null;
    target.mCollectionActivity = null;
  }
}
