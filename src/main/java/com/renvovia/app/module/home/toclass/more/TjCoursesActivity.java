/*
 * Lists recommended courses in a RecyclerView with pull-to-refresh. onCreate builds the title bar,
 * starts the first request, and then configures the list and the spinner using views that initView
 * finds. Each onTjCourseSuccess call replaces the stored list and adapter and installs a refresh
 * listener. Until one result has come back, the swipe gesture has no listener from this class.
 */
package com.renvovia.app.module.home.toclass.more;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.TjCourseView;
import com.renvovia.app.api.presenter.TjCoursePresenter;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.TjCourseBean;
import com.renvovia.app.module.home.toclass.adapter.TjCourseAdapter;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.means.FlingNestedScrollView;
import com.renvovia.app.utils.means.SwipeRefreshView;

import java.util.List;

/**
 * Screen listing recommended courses, loaded by TjCoursePresenter and again on each refresh.
 */
public class TjCoursesActivity extends BaseActivity implements TjCourseView {
    private RecyclerView mTjCourseRv;
    private SwipeRefreshLayout mTjCourseSwipe;
    private FlingNestedScrollView mHomeSsv;
    private TjCoursePresenter tjCoursePresenter;
    private List<TjCourseBean.DataBean> data;
    private TjCourseAdapter tjCourseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar shows the given text, and its image click (onImage) closes the screen.
        new TitleXML(this, "推荐课程", true).init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                TjCoursesActivity.this.finish();
            }
        });
        tjCoursePresenter = new TjCoursePresenter(this);
        tjCoursePresenter.getTjCoursePresenter();

        // mTjCourseRv and mTjCourseSwipe are set only in initView, so initView must have run
        // before this point or these calls reach null fields.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mTjCourseRv.setLayoutManager(linearLayoutManager);
        mTjCourseSwipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // While refreshing, the progress circle sits on a white disc and cycles through these
        // three colors.
        mTjCourseSwipe.setColorSchemeResources(R.color.blue, R.color.green, R.color.colorAccent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tjcourse;
    }

    @Override
    protected void initView() {
        mTjCourseRv = findViewById(R.id.tj_course_rv);
        mTjCourseSwipe = findViewById(R.id.tj_course_swipe);
        mHomeSsv = findViewById(R.id.home_ssv);
    }

    @Override
    public void onTjCourseSuccess(TjCourseBean bean) {
        data = bean.getData();
        tjCourseAdapter = new TjCourseAdapter(this, data);
        mTjCourseRv.setAdapter(tjCourseAdapter);
        mTjCourseSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tjCoursePresenter.getTjCoursePresenter();
                // The spinner is hidden as soon as the request is sent, not when its result
                // arrives; new data reaches the list through onTjCourseSuccess.
                mTjCourseSwipe.setRefreshing(false);
            }
        });
    }
}
