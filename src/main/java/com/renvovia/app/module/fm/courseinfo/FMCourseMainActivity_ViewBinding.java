/*
 * Binds the views of an FMCourseMainActivity layout into the activity's fields with ButterKnife,
 * and wires the buy, collect and share buttons to the activity's click methods through debouncing
 * listeners. The one-argument constructor looks views up under the window's decor view, so it must
 * run after the activity's content view is set. The three clickable views are kept in fields only
 * so unbind can detach their listeners. unbind nulls every bound field and may run once; a second
 * call throws IllegalStateException.
 */
package com.renvovia.app.module.fm.courseinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class FMCourseMainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private FMCourseMainActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners after the typed fields on the
     * target are nulled.
     */
    private View buyView;
    private View collectView;
    private View shareView;

    @UiThread
    public FMCourseMainActivity_ViewBinding(FMCourseMainActivity target) {
        // The decor view is the lookup root, so the layout must already be attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FMCourseMainActivity_ViewBinding(final FMCourseMainActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_fm_course_main, "field 'toolbar'", Toolbar.class);
        target.ivFMCourseMainTop = Utils.findRequiredViewAsType(source, R.id.iv_fm_course_main_top, "field 'ivFMCourseMainTop'", ImageView.class);
        target.tlFMCourseMain = Utils.findRequiredViewAsType(source, R.id.tl_fm_course_main, "field 'tlFMCourseMain'", TabLayout.class);
        target.vpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vp_fm_course_fragment_container, "field 'vpFragmentContainer'", ViewPager.class);
        View view;
        // The raw view is found once so the same instance can be cast into the field, kept in
        // buyView and given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_fm_class_buy, "field 'btnFmClassBuy' and method 'buyCourse'");
        target.btnFmClassBuy = Utils.castView(view, R.id.btn_fm_class_buy, "field 'btnFmClassBuy'", Button.class);
        buyView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a rapid double tap calls buyCourse once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyCourse();
            }
        });
        target.btnFmClassBuyPrice = Utils.findRequiredViewAsType(source, R.id.btn_fm_class_buy_price, "field 'btnFmClassBuyPrice'", TextView.class);
        target.tvFmCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_fm_course_main_course_title, "field 'tvFmCourseTitle'", TextView.class);
        target.tvFmCourseMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_fm_course_main_title, "field 'tvFmCourseMainTitle'", TextView.class);
        target.tvFmCourseMainPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_fm_course_main_play_count, "field 'tvFmCourseMainPlayCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_fm_course_main_collection, "field 'btnFmCourseMainCollect' and method 'onShareCollectClick'");
        target.btnFmCourseMainCollect = Utils.castView(view, R.id.btn_fm_course_main_collection, "field 'btnFmCourseMainCollect'", ImageButton.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Collect and share both call onShareCollectClick with the clicked view, so the
                // activity tells them apart from the view it receives.
                target.onShareCollectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fm_course_main_share, "field 'btnFmCourseMainShare' and method 'onShareCollectClick'");
        target.btnFmCourseMainShare = Utils.castView(view, R.id.btn_fm_course_main_share, "field 'btnFmCourseMainShare'", ImageButton.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareCollectClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FMCourseMainActivity target = this.target;
        // The first unbind sets target to null, so any later call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.ivFMCourseMainTop = null;
        target.tlFMCourseMain = null;
        target.vpFragmentContainer = null;
        target.btnFmClassBuy = null;
        target.btnFmClassBuyPrice = null;
        target.tvFmCourseTitle = null;
        target.tvFmCourseMainTitle = null;
        target.tvFmCourseMainPlayCount = null;
        target.btnFmCourseMainCollect = null;
        target.btnFmCourseMainShare = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        buyView.setOnClickListener(null);
        buyView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
