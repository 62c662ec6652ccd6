/*
 * Lists the user's collections requested with the value 1, or shows the collection_course
 * placeholder when none come back. init loads the token and user id, sets a vertical list layout
 * and asks MyCollectionsPresenter for page 1. The presenter calls back onMyCollectionsSuccess,
 * which picks list or placeholder and installs a pull-to-refresh listener. The logic mirrors
 * MyCollectionActivityFragment except for that value and the placeholder view.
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

public class MyCollectionCourseFragment extends BaseFragment implements MyCollectionsView {
    @BindView(R.id.rv_my_collections)
    RecyclerView mRvMyCollections;
    @BindView(R.id.sfl_my_collections)
    SwipeRefreshLayout mSflMyCollections;
    @BindView(R.id.collection_course)
    RelativeLayout mCollectionCourse;

    private MyCollectionsPresenter myCollectionsPresenter;
    /**
     * Never changes in the shown code, so both the first load and each refresh request page 1.
     */
    private int page = 1;
    /**
     * Taken from the private "user" preferences, with an empty string as the fallback when nothing
     * is stored.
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
        // Integer.valueOf throws if userId is not a decimal integer. The value 1 here matches the
        // one given to each MyCollectionAdapter below.
        myCollectionsPresenter.getMyCollectionsPresenter(Integer.valueOf(userId), 1, page, token);

    }

    /**
     * Intentionally empty here; loading starts from init instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onMyCollectionsSuccess(final MyCollectionBean myCollectionBean) {
        List<MyCollectionBean.DataBean> data = myCollectionBean.getData();
        final MyCollectionAdapter adapter = new MyCollectionAdapter(getContext(), myCollectionBean.getData(), 1);

        // Only a list with at least one item gets the adapter. Null or empty data shows the
        // placeholder and hides the RecyclerView, which keeps whatever adapter it had before.
        if (data != null && data.size() > 0) {
            mRvMyCollections.setAdapter(adapter);
            mRvMyCollections.setVisibility(View.VISIBLE);
            mCollectionCourse.setVisibility(View.GONE);
        } else {
            mCollectionCourse.setVisibility(View.VISIBLE);
            mRvMyCollections.setVisibility(View.GONE);
        }
        // Set again on every response, so the listener captures the myCollectionBean of the most
        // recent success.
        mSflMyCollections.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            //监听下拉刷新的动作用来刷新数据
            public void onRefresh() {
                // The new request's result comes back through onMyCollectionsSuccess; the adapter
                // built just after this still uses the captured, older data.
                myCollectionsPresenter.getMyCollectionsPresenter(Integer.valueOf(userId), 1, page, token);
                final MyCollectionAdapter adapter1 = new MyCollectionAdapter(getContext(), myCollectionBean.getData(), 1);
                mRvMyCollections.setAdapter(adapter1);
                // The spinner is stopped immediately, not when the request completes.
                mSflMyCollections.setRefreshing(false);
            }
        });

    }
}
