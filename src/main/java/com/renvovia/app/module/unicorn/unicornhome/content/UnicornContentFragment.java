/*
 * Shows one pager page as a refreshable course list for the category id stored in its arguments.
 * loadData picks the path: Integer.MAX_VALUE calls setIndex(true) and start(), and any other id
 * calls setIndex(false) and getCurrentCateData(). Results come back through the IUnicornView
 * callbacks, which create the adapter once and then only notify it. When scrolling stops at the
 * bottom and mHasMore is set, the presenter is asked for the next page. The presenter switches
 * mHasMore through setNoMoreTip and setLoadMoreTip, which also update the footer text.
 */
package com.renvovia.app.module.unicorn.unicornhome.content;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.IUnicornView;
import com.renvovia.app.api.presenter.UnicornPresenter;
import com.renvovia.app.api.presenter.UnicronPinDaoDetailCoursePresenter;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.model.entity.UnicornHomeBean;
import com.renvovia.app.model.entity.UnicornHomeCoursesData;
import com.renvovia.app.model.entity.UnicornPinDaoDetailBean;
import com.renvovia.app.module.unicorn.unicornhome.adapter.UnicornLessRecyclerviewAdapter;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.MItemDecoration;

import java.util.List;

public class UnicornContentFragment extends BaseFragment implements IUnicornView {
    @BindView(R.id.rc_unicorn_content)
    RecyclerView rcUnicornContent;
    @BindView(R.id.srf_unicorn_content)
    SwipeRefreshLayout srlUnicornContent;
    private int page = 1;
    private UnicronPinDaoDetailCoursePresenter unicronPinDaoDetailCoursePresenter;
    private UnicornLessRecyclerviewAdapter adapter;
    private List<UnicornHomeCoursesData> data;
    private static final String CATEGORY_ID = "categoryid";
    /**
     * This stays 0 when the fragment has no arguments, which sends loadData down the category
     * path.
     */
    private int mCategoryId;
    private UnicornPresenter unicornPresenter;
    /**
     * This is cleared by setNoMoreTip and set again by setLoadMoreTip, and it gates the
     * scroll-triggered paging.
     */
    private boolean mHasMore =true;



    /**
     * 初始化界面
     */
    @Override
    protected void init(View view) {
        if (getArguments() != null) {
            mCategoryId = getArguments().getInt(CATEGORY_ID);
        }
        // The presenter gets the category id here, and loadData and the scroll listener both use
        // this instance.
        unicornPresenter = new UnicornPresenter(this, mCategoryId);
        rcUnicornContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcUnicornContent.addItemDecoration(new MItemDecoration(view.getContext(),
                LinearLayoutManager.VERTICAL));
        rcUnicornContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot scroll further down, so a
                // page is requested only when scrolling has stopped at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && rcUnicornContent != null) {
                    if (!rcUnicornContent.canScrollVertically(1) && mHasMore){
                        unicornPresenter.loadNextPage();
                    }
                }
            }
        });
        srlUnicornContent.setColorSchemeColors(getResources().getColor(R.color.theme_green));
        srlUnicornContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same loading path used for the first load.
                loadData();
            }
        });
    }


    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // Integer.MAX_VALUE is the id the pager gives its first, recommendation page.
        if (Integer.MAX_VALUE == mCategoryId) {
            unicornPresenter.setIndex(true);
            unicornPresenter.start();
        } else {
            unicornPresenter.setIndex(false);
            unicornPresenter.getCurrentCateData();
        }
    }

    /**
     * 注入布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.content_refresh_main;
    }

    @Override
    public void onUnicornSuccess(UnicornHomeBean bean) {
        // The presenter hands over the same accumulated list each time, so one adapter (and its
        // footer holder) serves every page.
        if (adapter == null) {
            adapter = new UnicornLessRecyclerviewAdapter(getActivity(),bean.getData().getCourses());
            rcUnicornContent.setAdapter(adapter);
        }
        srlUnicornContent.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnicornPinDaoDetailCourseSuccess(UnicornPinDaoDetailBean bean) {

        // The adapter keeps the list from the first response; later responses only trigger a
        // refresh of it.
        data = bean.getData();

        if (adapter == null) {
            adapter = new UnicornLessRecyclerviewAdapter(getActivity(),data);
            rcUnicornContent.setAdapter(adapter);
        }
        srlUnicornContent.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        srlUnicornContent.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlUnicornContent.setRefreshing(false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(getContext(),msg);
    }

    /**
     * This relies on a success callback having already created the adapter, which it dereferences.
     */
    @Override
    public void setNoMoreTip() {
        mHasMore = false;
        adapter.setLoadTip(getResources().getString(R.string.text_footer_no_more));
    }

    @Override
    public void setLoadMoreTip() {
        mHasMore = true;
        adapter.setLoadTip(getResources().getString(R.string.text_footer_loading));
    }

    /**
     * The category id goes into the arguments Bundle, where init reads it back; arguments are kept
     * when the framework recreates the fragment.
     */
    public static UnicornContentFragment newInstance(int categoryId) {
        UnicornContentFragment fragment = new UnicornContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
