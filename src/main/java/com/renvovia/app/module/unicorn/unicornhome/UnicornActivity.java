/*
 * Shows a toolbar with a back arrow above a TabLayout linked both ways to a ViewPager. initView
 * asks UnicornPresenter for page 1 of home data. onUnicornSuccess then builds a pager adapter from
 * the returned category list and attaches it to the pager. Umeng analytics is paused and resumed
 * with the activity, and the other IUnicornView callbacks do nothing here.
 */
package com.renvovia.app.module.unicorn.unicornhome;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.renvovia.app.R;
import com.renvovia.app.api.iview.IUnicornView;
import com.renvovia.app.api.presenter.UnicornPresenter;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.UnicornHomeBean;
import com.renvovia.app.model.entity.UnicornHomeCategoryData;
import com.renvovia.app.model.entity.UnicornPinDaoDetailBean;
import com.renvovia.app.module.unicorn.unicornhome.adapter.UnicornMainPagerAdapter;

import java.util.List;

public class UnicornActivity extends BaseActivity implements IUnicornView {
    /**
     * Stays null until onUnicornSuccess runs, and each success replaces it.
     */
    private UnicornMainPagerAdapter unicornMainPagerAdapter;
    /**
     * These fields are filled by UnicornActivity_ViewBinding, which assigns them directly, so they
     * cannot be private.
     */
    @BindView(R.id.tb_unicorn_main_title)
    Toolbar toolbar;
    @BindView(R.id.vp_unicorn_content)
    ViewPager vpUnicornContent;
    /*
    * tablayout标签布局实现
    *
    * */
    @BindView(R.id.tl_unicorn_main)
    TabLayout tlUnicornMain;
    //页码
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unicorn;
    }

    @Override
    protected void initView() {

        // Must run before getSupportActionBar, which returns null until a toolbar is installed.
        setSupportActionBar(toolbar);
        //左上角加返回按钮
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //实现返回按钮点击
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            /**
             *   Unicorn返回
             */
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //请求数据
        UnicornPresenter unicornPresenter = new UnicornPresenter(this,0);
        unicornPresenter.getUnicornHomePresenter(page);
        //viewpager监听
        vpUnicornContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlUnicornMain));
        tlUnicornMain.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpUnicornContent));
        //将viewpager关联到tablayout
        tlUnicornMain.setupWithViewPager(vpUnicornContent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume, so Umeng can measure the time this screen is in the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public void onUnicornSuccess(UnicornHomeBean unicornHomeBean) {
        // Assumes both data and its category list are present. A response without data throws
        // NullPointerException here.
        UnicornHomeBean.DataBean data = unicornHomeBean.getData();
        List<UnicornHomeCategoryData> category = data.getCategory();
        unicornMainPagerAdapter = new UnicornMainPagerAdapter(getSupportFragmentManager(),category);
        vpUnicornContent.setAdapter(unicornMainPagerAdapter);

    }

    /**
     * This and the callbacks below are deliberate no-ops on this screen.
     */
    @Override
    public void onUnicornPinDaoDetailCourseSuccess(UnicornPinDaoDetailBean unicornPinDaoDetailBean) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void setLoadMoreTip() {

    }

    @Override
    public void setNoMoreTip() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
