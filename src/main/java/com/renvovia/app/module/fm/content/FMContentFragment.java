/*
 * Shows a pull-to-refresh list of courses for one category, whose id reaches the fragment through
 * the arguments that newInstance builds. init creates the presenter with that id and wires the
 * scroll and refresh listeners. loadData then asks the presenter for either the home page or the
 * current category. The presenter answers through the view callbacks, and each success replaces
 * the course list and the adapter. The tip setters toggle mHasMore, which decides whether stopping
 * at the bottom of the list requests another page.
 */
package com.renvovia.app.module.fm.content;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.FMhomeView;
import com.renvovia.app.api.presenter.FMhomePresenter;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.model.entity.FMHomeBean;
import com.renvovia.app.model.entity.FMHomeCoursesData;
import com.renvovia.app.model.entity.FMPinDaoDetailBean;
import com.renvovia.app.module.fm.adapter.RecommendCourseAdapter;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.MItemDecoration;

import java.util.List;

/**
 * 内容碎片
 */
public class FMContentFragment extends BaseFragment implements FMhomeView {

  /**
   * Key under which newInstance stores the category id and init reads it back.
   */
  private static final String CATEGORY_ID = "categoryid"; // 分类id参数键
  /**
   * Package-visible so FMContentFragment_ViewBinding can assign it directly.
   */
  @BindView(R.id.rc_unicorn_content)
  RecyclerView rcFMContent;
  @BindView(R.id.srf_unicorn_content) SwipeRefreshLayout srlFMContent;

  private RecommendCourseAdapter recommendCourseAdapter;
  /**
   * Replaced whole by each success callback; click handlers index into it by adapter position, so
   * it must match what the adapter shows.
   */
  private List<FMHomeCoursesData> courses;//推荐课程
  /**
   * Starts true, so reaching the bottom requests a page until setNoMoreTip clears it.
   */
  private boolean mHasMore = true;//是否还有更多(显示底部状态View)
  private int page = 1;
  /**
   * Stays 0 when the fragment has no arguments.
   */
  private int mCategoryId; // 分类id
  private FMhomePresenter fMhomePresenter;
  /**
   * 创建 handler实例
   */
  private Handler handler = new Handler();

  /**
   * Passing the id through arguments rather than a field keeps it available when the system
   * recreates the fragment.
   */
  public static FMContentFragment newInstance(int categoryId) {
    FMContentFragment fragment = new FMContentFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(CATEGORY_ID, categoryId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void init(View view) {
    if (getArguments() != null) {
      mCategoryId = getArguments().getInt(CATEGORY_ID);
    }
    // Created before any listener is attached, since both the scroll and the refresh listeners
    // call into it.
    fMhomePresenter = new FMhomePresenter(this, mCategoryId);
    rcFMContent.setLayoutManager(new LinearLayoutManager(getContext())); // 布局管理
    rcFMContent.addItemDecoration(new MItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL)); // 设定分割线
    rcFMContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 当前为停止状态、已滑到底部且还有更多时加载下一页
        if (newState == RecyclerView.SCROLL_STATE_IDLE
          && null != rcFMContent
          && !rcFMContent.canScrollVertically(1)
          && mHasMore){
          fMhomePresenter.loadNextPage();
        }
      }
    });

    srlFMContent.setColorSchemeResources(R.color.theme_green);
    srlFMContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A pull reruns loadData, so it reloads the same source that the category id selects.
        loadData();
      }
    });
  }

  @Override
  protected void loadData() {
    // Integer.MAX_VALUE marks the home page: newInstance(Integer.MAX_VALUE) leads to
    // setIndex(true) and start(), while an id such as 3 leads to setIndex(false) and
    // getCurrentCateData(); both branches set the flag before requesting.
    if (Integer.MAX_VALUE == mCategoryId) {
      fMhomePresenter.setIndex(true);
      fMhomePresenter.start();
    } else {
      fMhomePresenter.setIndex(false); // 不是 首页,其他类别
      fMhomePresenter.getCurrentCateData();
    }
  }

  @Override
  public void FmHomeSuccess(FMHomeBean bean) {
    /**
     *  获得首页课程数据成功
     */

    courses = bean.getData().getCourses();

    // A new adapter replaces the old one, so the list shows only this response and earlier items
    // are not kept.
    recommendCourseAdapter = new RecommendCourseAdapter(getActivity(), courses);
    rcFMContent.setAdapter(recommendCourseAdapter);
    srlFMContent.setRefreshing(false);
    recommendCourseAdapter.notifyDataSetChanged();
    // A tap at position posi opens the course screen with that course's id as a String under
    // "courseId" and the FM audio type.
    recommendCourseAdapter.setOnRecommendCourseListener(new RecommendCourseAdapter.onRecommendCourseListener() {
      @Override
      public void onRecommendCourseSuccess(int posi) {
        Intent intent = new Intent(getActivity(), FMCourseMainActivity.class);
        intent.putExtra("courseId", String.valueOf(courses.get(posi).getId()));
        intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
        startActivity(intent);
      }
    });
  }

  @Override
  public void onFMPinDaoDetailCourseSuccess(FMPinDaoDetailBean bean) {
    /**
     *  获得分类课程数据成功
     */

    courses = bean.getData();

    recommendCourseAdapter = new RecommendCourseAdapter(getActivity(), courses);
    rcFMContent.setAdapter(recommendCourseAdapter);
    srlFMContent.setRefreshing(false);
    recommendCourseAdapter.notifyDataSetChanged();
    recommendCourseAdapter.setOnRecommendCourseListener(new RecommendCourseAdapter.onRecommendCourseListener() {
      @Override
      public void onRecommendCourseSuccess(int posi) {
        Intent intent = new Intent(getActivity(), FMCourseMainActivity.class);
        intent.putExtra("courseId", String.valueOf(courses.get(posi).getId()));
        intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
        startActivity(intent);
      }
    });
  }

  @Override
  public void showLoading() {
    // Loading state is shown only through the refresh spinner.
    srlFMContent.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    srlFMContent.setRefreshing(false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.content_refresh_main;
  }

  @Override
  public void showToast(String msg) {
    ToastUtil.showShort(getContext(), msg);
  }

  @Override
  public void setNoMoreTip() {
    // Stops the scroll listener from requesting pages, and relies on a success callback having
    // already created recommendCourseAdapter.
    mHasMore = false;
    recommendCourseAdapter.setLoadTip(getResources().getString(R.string.text_footer_no_more));
  }

  @Override
  public void setLoadMoreTip() {
    // Re-enables bottom-of-list loading and shows the loading footer text.
    mHasMore = true;
    recommendCourseAdapter.setLoadTip(getResources().getString(R.string.text_footer_loading));
  }
}
