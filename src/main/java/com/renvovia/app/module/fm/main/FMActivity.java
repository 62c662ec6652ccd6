/*
 * Shows the FM home screen: a toolbar whose back arrow closes the activity, and a TabLayout tied
 * to a ViewPager whose adapter is built from the home categories. initView sets up the toolbar,
 * asks FMhomePresenter for the first page and links the tabs with the pager. The pager gets its
 * adapter only later, when the presenter calls FmHomeSuccess. The other view callbacks have empty
 * bodies, so loading states, toasts and tips put nothing on screen.
 */
package com.renvovia.app.module.fm.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.FMhomeView;
import com.renvovia.app.api.presenter.FMhomePresenter;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.FMHomeBean;
import com.renvovia.app.model.entity.FMHomeCategoryData;
import com.renvovia.app.model.entity.FMPinDaoDetailBean;
import com.renvovia.app.module.fm.adapter.FMMainPagerAdapter;

import java.util.List;

public class FMActivity extends BaseActivity implements FMhomeView {

    private static final String TAG = "FMActivity";

    @BindView(R.id.tb_fm_main_title)
    Toolbar toolbar;

    @BindView(R.id.vp_fm_content)
    ViewPager vpFMContent;

    @BindView(R.id.tl_fm_main)
    TabLayout tlFMMain;

    /**
     * Passed to the home request; nothing here changes it, so it stays 1.
     */
    private int page = 1;

    private List<FMHomeCategoryData> category;

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // The title is hidden and the up arrow shown only when the toolbar has become the action
        // bar.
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

        FMhomePresenter fMhomePresenter = new FMhomePresenter(this, 0);

        fMhomePresenter.getFmHomePresenter(page);

        // These two listeners keep the pager and the tab selection in step in both directions.
        vpFMContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlFMMain));
        tlFMMain.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpFMContent));
        tlFMMain.setupWithViewPager(vpFMContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fm;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void FmHomeSuccess(FMHomeBean fMHomeBean) {
        // The category list is kept in a field and handed to the adapter together with the
        // fragment manager. Each run of this callback sets a new adapter, replacing the pager's
        // content.
        category = fMHomeBean.getData().getCategory();
        FMMainPagerAdapter adapter = new FMMainPagerAdapter(getSupportFragmentManager(), category);
        vpFMContent.setAdapter(adapter);
    }

    @Override
    public void setLoadMoreTip() {

    }

    @Override
    public void setNoMoreTip() {

    }

    @Override
    public void onFMPinDaoDetailCourseSuccess(FMPinDaoDetailBean bean) {

    }
}
