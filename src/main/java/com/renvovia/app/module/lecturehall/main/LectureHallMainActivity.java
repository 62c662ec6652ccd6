/*
 * Screen with a toolbar, a tab strip and a pager of lecture hall sections. initView sets up back
 * navigation, creates the presenter and the pager adapter, links tabs and pager, then asks the
 * presenter for data. The presenter later calls setData with the category list, which fills the
 * adapter and builds the tabs.
 */
package com.renvovia.app.module.lecturehall.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.lecturehall.adapter.LectureHallMainPagerAdapter;
import com.renvovia.app.module.lecturehall.bean.main.LectureHallCategoryData;
import com.renvovia.app.utils.ToastUtil;

import java.util.List;

public class LectureHallMainActivity extends BaseActivity implements LectureHallMainContract.view {

    private static final String TAG = "LectureHallMainActivity";

    private LectureHallMainContract.presenter mPresenter;

    private LectureHallMainPagerAdapter mLectureHallMainPagerAdapter;

    @BindView(R.id.tb_lecture_hall_main_title)
    Toolbar toolbar;
    @BindView(R.id.vp_lecture_hall_content)
    ViewPager vpLectureHallContent;
    @BindView(R.id.tl_lecture_hall_main)
    TabLayout tlLectureHallMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecture_hall_main;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter's constructor calls setPresenter back, so mPresenter is assigned the same
        // object twice.
        mPresenter = new LectureHallMainPresenter(this);
        mLectureHallMainPagerAdapter = new LectureHallMainPagerAdapter(getSupportFragmentManager());
        // Pager swipes move the selected tab, and the next line makes tab taps move the pager,
        // keeping both in step.
        vpLectureHallContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlLectureHallMain));//联系viewpage
        tlLectureHallMain.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpLectureHallContent));
        // Called last because its callback uses mLectureHallMainPagerAdapter, which must already
        // exist.
        mPresenter.start();
    }

    @Override
    public void setData(List<LectureHallCategoryData> mData) {
        // Titles go into the adapter before it is attached; setupWithViewPager then rebuilds the
        // tabs from the attached adapter, so each call replaces the previous tabs.
        mLectureHallMainPagerAdapter.setArrTitle(mData);
        vpLectureHallContent.setAdapter(mLectureHallMainPagerAdapter);
        tlLectureHallMain.setupWithViewPager(vpLectureHallContent);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void setPresenter(LectureHallMainContract.presenter presenter) {
        mPresenter = presenter;
    }
}
