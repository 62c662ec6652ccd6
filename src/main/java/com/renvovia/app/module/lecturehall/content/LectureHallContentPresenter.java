/*
 * Loads course lists for a lecture hall section page by page and hands the growing list to a view.
 * There are two feeds: the home feed, first loaded by start and extended by loadIndexNextPage, and
 * one category's feed, first loaded by getCurrentCateData and extended by loadCateNextPage.
 * setIndex picks which feed loadNextPage extends. The first-page loads reset mPage and mHasMore
 * and replace mDataList; the next-page loads append to it and advance mPage only on success. Every
 * request shows loading, and both of its callbacks hide it.
 */
package com.renvovia.app.module.lecturehall.content;

import android.util.ArrayMap;

import com.renvovia.app.module.lecturehall.bean.main.LectureHallCourseBean;
import com.renvovia.app.module.lecturehall.bean.main.LectureHallCoursesData;
import com.renvovia.app.module.lecturehall.bean.main.LectureHallMainBean;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class LectureHallContentPresenter implements LectureHallContentContract.LectureHallContentPresenter {

    private LectureHallContentContract.LectureHallContentView mView;

    private String mCategoryId;
    /**
     * Last page loaded so far; next-page requests ask for mPage + 1. For example, after start
     * mPage is 1, so the next request asks for page 2, and mPage becomes 2 only if that response
     * succeeds, so a failed request is retried with the same number.
     */
    private int mPage = 1;
    /**
     * Set to false once a page returns fewer than 10 courses. After that, loadNextPage only shows
     * the no-more tip. start and getCurrentCateData set it back to true.
     */
    private boolean mHasMore = true;
    private boolean mIsIndex = true; //是否是首页加载更多
    /**
     * Shared by both feeds; first-page loads replace it with the response list object itself,
     * which is also the object passed to mView.setData.
     */
    private List<LectureHallCoursesData> mDataList;

    /**
     * Registers itself with the view at once; the id is kept as a string because it is only used
     * as a request parameter.
     */
    LectureHallContentPresenter(LectureHallContentContract.LectureHallContentView view, int categoryId) {
        mView = view;
        mView.setPresenter(this);
        mCategoryId = String.valueOf(categoryId);
    }

    @Override
    public void loadNextPage() {
        // Checked before the feed branch, so once a short page is seen neither feed sends another
        // request until a first-page load resets the flag.
        if (!mHasMore) {
            mView.setNoMoreTip();
            return;
        }
        if (mIsIndex) {
            loadIndexNextPage();
        } else {
            loadCateNextPage();
        }
    }

    //加载首页下一页数据
    private void loadIndexNextPage() {
        mView.showLoading();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("page", String.valueOf(mPage + 1));
        OkHttpUtils.getInstance().get("http://api.lecture-hall.example".concat("/api/v2/djtHomeCourseByPage"), map, new HttpCallback<LectureHallMainBean>() {
            @Override
            public void onSuccess(LectureHallMainBean data) {
                mView.hideLoading();
                // A successful response with a null course list takes the else branch and shows
                // the server message instead.
                if (data.isSuccess() && data.getLectureHallMainData().getCourses() != null) {
                    // Appends to the list set by start or getCurrentCateData (a new one if that
                    // page failed or had none), and the view is given the whole accumulated list.
                    if (mDataList == null) {
                        mDataList = new ArrayList<>();
                    }
                    mDataList.addAll(data.getLectureHallMainData().getCourses());
                    mView.setData(mDataList);
                    mPage++;
                    // A page of 7 courses ends paging; a page of exactly 10 leaves mHasMore true,
                    // so the next request may return an empty list, and 0 < 10 then ends it.
                    if (data.getLectureHallMainData().getCourses().size() < 10) {
                        mHasMore = false;
                        mView.setNoMoreTip();
                    }
                } else {
                    mView.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.hideLoading();
                mView.showToast(msg);
            }
        });
    }

    //加载每一个栏目下一页数据
    private void loadCateNextPage() {
        mView.showLoading();
        ArrayMap<String, String> map = new ArrayMap<>();
        // Same category id as the constructor received, so this presenter always pages one fixed
        // category.
        map.put("categoryid", mCategoryId);
        map.put("page", String.valueOf(mPage + 1));
        OkHttpUtils.getInstance().get("http://api.lecture-hall.example".concat("/api/v2/djtPinDaoDetailCourseByPage"), map, new HttpCallback<LectureHallCourseBean>() {
            @Override
            public void onSuccess(LectureHallCourseBean data) {
                mView.hideLoading();
                // Null course list falls to the else branch, the same as an unsuccessful response.
                if (data.isSuccess() && data.getLectureHallCoursesData() != null) {
                    if (mDataList == null) {
                        mDataList = new ArrayList<>();
                    }
                    mDataList.addAll(data.getLectureHallCoursesData());
                    mView.setData(mDataList);
                    mPage++;
                    if (data.getLectureHallCoursesData().size() < 10) {
                        mHasMore = false;
                        mView.setNoMoreTip();
                    }
                } else {
                    mView.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.hideLoading();
                mView.showToast(msg);
            }
        });
    }

    //获取当前栏目数据
    @Override
    public void getCurrentCateData() {
        // Paging starts again at page 1, as in start.
        mPage = 1;
        mHasMore = true;
        // The footer goes back to the load-more state before the request, and mHasMore stays true
        // even if this request then fails.
        mView.setLoadMoreTip();
        mView.showLoading();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("categoryid", mCategoryId);
        // Always reloads page 1 of the category and replaces mDataList.
        map.put("page", "1");
        OkHttpUtils.getInstance().get("http://api.lecture-hall.example".concat("/api/v2/djtPinDaoDetailCourseByPage"), map, new HttpCallback<LectureHallCourseBean>() {
            @Override
            public void onSuccess(LectureHallCourseBean data) {
                mView.hideLoading();
                if (data.isSuccess()) {
                    // There is no size check here, so a short first page leaves mHasMore true
                    // until a later page returns fewer than 10; a null list here makes the next
                    // successful next-page load start a new list.
                    mDataList = data.getLectureHallCoursesData();
                    mView.setData(data.getLectureHallCoursesData());
                } else {
                    mView.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.hideLoading();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void start() {
        mPage = 1;
        mHasMore = true;
        mView.setLoadMoreTip();
        mView.showLoading();
        // The page number goes in the URL query, so no parameter map is passed.
        OkHttpUtils.getInstance().get("http://api.lecture-hall.example".concat("/api/v2/djtHomeCourseByPage").concat("?").concat("page=1"),
                null, new HttpCallback<LectureHallMainBean>() {
                    @Override
                    public void onSuccess(LectureHallMainBean data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            // Empties the previous list object, which is the same object given to
                            // the view by earlier setData calls, before the field is pointed at
                            // the new one.
                            if (mDataList != null && mDataList.size() > 0) {
                                mDataList.clear();
                            }
                            mDataList = data.getLectureHallMainData().getCourses();
                            mView.setData(data.getLectureHallMainData().getCourses());
                        } else {
                            mView.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void setIndex(boolean b) {
        mIsIndex = b;
    }
}
