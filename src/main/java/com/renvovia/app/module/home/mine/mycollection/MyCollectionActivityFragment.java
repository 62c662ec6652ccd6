/*
 * Lists the user's collections requested with the value 2, or shows a placeholder layout when none
 * come back. init reads the stored token and user id, gives the RecyclerView a vertical layout and
 * asks MyCollectionsPresenter for page 1. The presenter answers through onMyCollectionsSuccess,
 * which chooses between list and placeholder and then installs a pull-to-refresh listener.
 * MyCollectionCourseFragment follows the same path, differing only in the value 1 and its
 * placeholder view.
 */
package com.renvovia.app.module.home.mine.mycollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.MyCollectionsView;
import com.renvovia.app.api.presenter.MyCollectionsPresenter;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.model.entity.MyCollectionBean;
import com.renvovia.app.module.home.mine.mycollection.adapter.MyCollectionAdapter;
import com.renvovia.app.utils.LoginUtil;

import java.util.List;

public class MyCollectionActivityFragment extends BaseFragment implements MyCollectionsView {
    @BindView(R.id.rv_my_collections)
    RecyclerView mRvMyCollections;
    @BindView(R.id.sfl_my_collections)
    SwipeRefreshLayout mSflMyCollections;
    @BindView(R.id.collection_activity)
    RelativeLayout mCollectionActivity;

    private MyCollectionsPresenter myCollectionsPresenter;
    /**
     * Nothing in the shown code changes this, so every request asks for page 1.
     */
    private int page = 1;
    /**
     * Read in init from the private "user" preferences; it falls back to an empty string when no
     * token was stored.
     */
    private String token;
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection_course_fragment;
    }

    @Override
    protected void init(View view) {
        SharedPreferences preferences = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        token = preferences.getString("token", "");
        userId = LoginUtil.getInstance().getUserId(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvMyCollections.setLayoutManager(manager);
        myCollectionsPresenter = new MyCollectionsPresenter(this);
        // userId must parse as a decimal int, otherwise Integer.valueOf throws before any request
        // goes out. The value 2 is passed both here and to each adapter.
        myCollectionsPresenter.getMyCollectionsPresenter(Integer.valueOf(userId), 2, page, token);
    }

    /**
     * Left empty; the first request is already made in init.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onMyCollectionsSuccess(final MyCollectionBean myCollectionBean) {
        // The adapter is built before the check but is attached only when data holds at least one
        // item. With null or empty data the placeholder is shown and the list is hidden, and any
        // adapter set earlier stays on the RecyclerView.
        List<MyCollectionBean.DataBean> data = myCollectionBean.getData();
        final MyCollectionAdapter adapter = new MyCollectionAdapter(getContext(), myCollectionBean.getData(), 2);
        if (data != null && data.size() > 0) {
            mRvMyCollections.setAdapter(adapter);
            mRvMyCollections.setVisibility(View.VISIBLE);
            mCollectionActivity.setVisibility(View.GONE);
        } else {
            mCollectionActivity.setVisibility(View.VISIBLE);
            mRvMyCollections.setVisibility(View.GONE);
        }
        // Replaced on every successful response, so the listener always closes over the latest
        // myCollectionBean.
        mSflMyCollections.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            //监听下拉刷新的动作用来刷新数据
            public void onRefresh() {
                // Starts a fresh request. The adapter set just below still shows the data captured
                // from this callback, while the newer result arrives separately through
                // onMyCollectionsSuccess.
                myCollectionsPresenter.getMyCollectionsPresenter(Integer.valueOf(userId), 2, page, token);
                final MyCollectionAdapter adapter1 = new MyCollectionAdapter(getContext(), myCollectionBean.getData(), 2);
                mRvMyCollections.setAdapter(adapter1);
                // Hides the refresh spinner right away rather than waiting for the request to
                // finish.
                mSflMyCollections.setRefreshing(false);
            }
        });
    }
}
