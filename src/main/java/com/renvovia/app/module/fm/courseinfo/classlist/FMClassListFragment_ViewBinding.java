/*
 * Binds the class list fragment's count text and RecyclerView from the given root view into its
 * fields with ButterKnife. unbind nulls both so the fragment stops holding the views, and calling
 * it a second time throws IllegalStateException.
 */
package com.renvovia.app.module.fm.courseinfo.classlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class FMClassListFragment_ViewBinding implements Unbinder {
    private FMClassListFragment target;

    @UiThread
    public FMClassListFragment_ViewBinding(FMClassListFragment target, View source) {
        this.target = target;

        target.tvFmClassCount = Utils.findRequiredViewAsType(source, R.id.tv_fm_class_count, "field 'tvFmClassCount'", TextView.class);
        target.rcFmClassList = Utils.findRequiredViewAsType(source, R.id.rc_fm_class_list, "field 'rcFmClassList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FMClassListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind fail at the null check above.
        this.target = null;

        target.tvFmClassCount = null;
        target.rcFmClassList = null;
    }
}
