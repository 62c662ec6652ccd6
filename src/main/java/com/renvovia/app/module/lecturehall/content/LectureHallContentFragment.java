/*
 * Shows a list of lecture-hall courses in a RecyclerView with pull-to-refresh and load-more at the
 * bottom. The category id comes in through the fragment arguments; loadData sends the presenter
 * into home mode when it equals Integer.MAX_VALUE and into category mode otherwise. The presenter
 * pushes results back through the view methods: setData fills the adapter, the loading methods
 * drive the refresh spinner, and the two tip methods set mHasMore, which gates further page
 * requests. Item clicks open a video or an audio course screen with the clicked course id.
 */
package com.renvovia.app.module.lecturehall.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.lecturehall.adapter.LectureHallContentListAdapter;
import com.renvovia.app.module.lecturehall.bean.main.LectureHallCoursesData;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.MItemDecoration;

import java.util.List;

/**
 * 知识讲堂 - 首页列表 或者 对应的课程大类
 */
public class LectureHallContentFragment extends BaseFragment implements LectureHallContentContract.LectureHallContentView {

    /**
     * This is the Bundle key for the category id; newInstance and init must use the same key.
     */
    private static final String CATEGORY_ID = "course_id";
    /**
     * Read from the arguments in init; Integer.MAX_VALUE marks the home list, any other value a
     * category.
     */
    private int mCategoryId;

    @BindView(R.id.rc_lecture_hall_content)
    RecyclerView rcLectureHallContent;
    @BindView(R.id.srl_lecture_hall_content)
    SwipeRefreshLayout srlLectureHallContent;

    /**
     * Assigned only through setPresenter; loadData and the scroll listener dereference it, so
     * setPresenter must have run before either.
     */
    private LectureHallContentContract.LectureHallContentPresenter mPresenter;
    private LectureHallContentListAdapter mLectureHallContentListAdapter;

    /**
     * Starts true so the first bottom-of-list scroll may request a page; setNoMoreTip clears it
     * and setLoadMoreTip sets it again.
     */
    private boolean mHasMore = true;

    public static LectureHallContentFragment newInstance(int categoryId) {
        LectureHallContentFragment fragment = new LectureHallContentFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key init reads, so newInstance(5) later gives mCategoryId 5.
        bundle.putInt(CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_lecture_hall_main;
    }

    @Override
    protected void init(View root) {
        // Without arguments, mCategoryId stays 0, which selects category mode in loadData.
        if (getArguments() != null) {
            mCategoryId = getArguments().getInt(CATEGORY_ID);
        }

        mLectureHallContentListAdapter = new LectureHallContentListAdapter();

        rcLectureHallContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcLectureHallContent.addItemDecoration(new MItemDecoration(root.getContext(), LinearLayoutManager.VERTICAL));
        rcLectureHallContent.setAdapter(mLectureHallContentListAdapter);


        // 创建 Presenter
        new LectureHallContentPresenter(this, mCategoryId);

        // 视频 音频 点击事件 转跳
        mLectureHallContentListAdapter.setOnItemClickListener(new LectureHallContentListAdapter.onItemClickListener() {
            @Override
            public void onItemVideoClick(View view, int position, int courseId) {
                // 视频点击转跳
                Bundle bundle = new Bundle();
                // The extra keys "cid" and "sign" must match what UnicornCourseInformationActivity
                // reads.
                bundle.putInt("cid", courseId);
                bundle.putString("sign", "2");
                Intent intent = new Intent(getContext(), UnicornCourseInformationActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemAudioClick(View view, int position, int courseId) {
                // 音频点击转跳
                Intent intent = new Intent(getContext(), FMCourseMainActivity.class);
                // The id is sent as text, e.g. 42 becomes "42", together with the lecture-hall
                // audio type.
                intent.putExtra("courseId", String.valueOf(courseId));
                intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_LECTURE_HALL);
                startActivity(intent);
            }
        });

        // 规划 底部 加载更多 监听器
        rcLectureHallContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Passes only once scrolling settles and the list cannot scroll further down, so
                // the last row is on screen; the null check covers a callback arriving after
                // unbind has cleared the view fields.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && rcLectureHallContent != null && !rcLectureHallContent.canScrollVertically(1)) {
                    // 没有更多时 拒绝再次加载
                    if (mHasMore){
                        mPresenter.loadNextPage();
                    }
                }
            }
        });

        // 设置 下拉刷新
        srlLectureHallContent.setColorSchemeColors(getResources().getColor(R.color.theme_green));
        srlLectureHallContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reruns loadData, so a refresh makes the same home-or-category choice
                // as the first load.
                loadData();
            }
        });
    }

    /**
     * 如果 课程 为当前 知识精讲 则开启 首页模式、其他则开启分类模式
     */
    @Override
    protected void loadData() {
        if (Integer.MAX_VALUE == mCategoryId) {
            // 首页 数据
            mPresenter.setIndex(true);
            mPresenter.start();
        }else {
            // 分类 数据
            mPresenter.setIndex(false);
            mPresenter.getCurrentCateData();
        }
    }


    @Override
    public void showLoading() {
        srlLectureHallContent.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner, whether it was started by a pull gesture or by
        // showLoading.
        srlLectureHallContent.setRefreshing(false);
    }

    @Override
    public void setData(List<LectureHallCoursesData> list) {
        // The adapter takes the new list, and notifyDataSetChanged then rebinds every row rather
        // than animating individual changes.
        mLectureHallContentListAdapter.setDataList(list);
        mLectureHallContentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(getContext(),msg);
    }

    @Override
    public void setNoMoreTip() {
        // Clearing mHasMore stops the scroll listener from asking for more pages until
        // setLoadMoreTip runs.
        mHasMore = false;
        mLectureHallContentListAdapter.setLoadTip(getResources().getString(R.string.text_footer_no_more));
    }

    @Override
    public void setLoadMoreTip() {
        mHasMore = true;
        mLectureHallContentListAdapter.setLoadTip(getResources().getString(R.string.text_footer_loading));
    }

    @Override
    public void setPresenter(LectureHallContentContract.LectureHallContentPresenter presenter) {
        mPresenter = presenter;
    }
}
