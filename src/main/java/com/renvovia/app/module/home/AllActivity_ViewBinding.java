/*
 * Binds AllActivity's container and bottom bar to its fields by id, and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.renvovia.app.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class AllActivity_ViewBinding implements Unbinder{
    @UiThread
    public AllActivity_ViewBinding(AllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllActivity_ViewBinding(AllActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another class, so binding fails on a layout without these views.
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.bnvAllActivity = Utils.findRequiredViewAsType(source, R.id.bnv_all_activity, "field 'bnvAllActivity'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllActivity target = this.target;
        if (target == null) {
            // Each binding can be unbound once; a second call throws because target is already
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.frame = null;
        target.bnvAllActivity = null;
    }

    private AllActivity target;
}
