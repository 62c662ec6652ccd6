/*
 * Connects MyFriendActivity's six share and save buttons to its onSharerBtnClick method and
 * disconnects them again. The constructor looks up each button in the source view, keeps it in a
 * field and installs a debouncing listener that forwards the tapped view, so the activity can tell
 * the buttons apart by id. unbind drops the target and clears every listener and field, and it may
 * run only once per binding.
 */
package com.renvovia.app.module.home.mine.myfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class MyFriendActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind, which uses it to detect a second call.
     */
    private MyFriendActivity target;

    /**
     * Each field keeps one bound button so unbind can remove its listener; nothing else reads
     * them.
     */
    private View view2131230896;
    private View view2131230892;
    private View view2131230893;
    private View view2131230891;
    private View view2131230895;
    private View view2131230894;

    @UiThread
    public MyFriendActivity_ViewBinding(MyFriendActivity target) {
        // Binding against the window's decor view lets every button in the activity's content be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source; the string names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.btn_sharer_wx, "method 'onSharerBtnClick'");
        view2131230896 = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a double tap
        // starts only one share or save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSharerBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sharer_qq, "method 'onSharerBtnClick'");
        view2131230892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSharerBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sharer_qzone, "method 'onSharerBtnClick'");
        view2131230893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSharerBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sharer_moments, "method 'onSharerBtnClick'");
        view2131230891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSharerBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sharer_weibo, "method 'onSharerBtnClick'");
        view2131230895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSharerBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sharer_save, "method 'onSharerBtnClick'");
        view2131230894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSharerBtnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. target is nulled before anything else, so once this line has run
        // the binding counts as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops the inner class that holds the activity through its
        // captured target, so the activity is no longer reachable from these views.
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
    }
}
