/*
 * Shows the limit-free course list in a RecyclerView, with a toolbar back arrow and
 * pull-to-refresh. initView sets up the toolbar and the layout manager. It then creates
 * LimitFreeMoreCoursePresenter with this activity as its TjCourseView and asks it for the list.
 * onTjCourseSuccess stores the returned list, wraps it in a new TjCourseAdapter and attaches the
 * refresh listener. Until a first result has arrived, swiping down has no listener from this
 * class.
 */
package com.renvovia.app.module.home.toclass.more;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.TjCourseView;
import com.renvovia.app.api.presenter.LimitFreeMoreCoursePresenter;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.TjCourseBean;
import com.renvovia.app.module.home.toclass.adapter.TjCourseAdapter;

import java.util.List;

public class LimitFreeMoreActivity extends BaseActivity implements TjCourseView {

    @BindView(R.id.tv_limit_free_title)
    TextView mTvLimitFreeTitle;
    @BindView(R.id.tb_limit_free_title)
    Toolbar mTbLimitFreeTitle;
    @BindView(R.id.refresh_limit_free)
    SwipeRefreshLayout mRefreshLimitFree;
    @BindView(R.id.rv_limit_free)
    RecyclerView mRvLimitFree;
    /**
     * Created in initView; the refresh listener reuses it to fetch the list again.
     */
    private LimitFreeMoreCoursePresenter limitFreeMoreCoursePresenter;
    private List<TjCourseBean.DataBean> data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limit_free_more;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mTbLimitFreeTitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //给左上角图标的左边加上一个返回的图标
        mTbLimitFreeTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LimitFreeMoreActivity.this.finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvLimitFree.setLayoutManager(linearLayoutManager);
        limitFreeMoreCoursePresenter = new LimitFreeMoreCoursePresenter(this);
        limitFreeMoreCoursePresenter.getLimitFreeMoreCoursePresenter();
    }

    @Override
    public void onTjCourseSuccess(TjCourseBean bean) {
        data = bean.getData();
        TjCourseAdapter adapter = new TjCourseAdapter(LimitFreeMoreActivity.this, data);
        mRvLimitFree.setAdapter(adapter);

        // Each successful load installs a new listener, replacing the previous one. On refresh it
        // asks the presenter again, then at once rebuilds an adapter from the list held at that
        // moment, which is the previous result. It also hides the spinner without waiting for the
        // response.
        mRefreshLimitFree.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                limitFreeMoreCoursePresenter.getLimitFreeMoreCoursePresenter();
                TjCourseAdapter adapter = new TjCourseAdapter(LimitFreeMoreActivity.this, data);
                mRvLimitFree.setAdapter(adapter);
                mRefreshLimitFree.setRefreshing(false);
            }
        });
    }

}
