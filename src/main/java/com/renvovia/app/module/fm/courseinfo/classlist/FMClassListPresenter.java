/*
 * Loads a course's class list page by page from one of three endpoints (sxy, djt, fm) and keeps
 * the results in one growing list that is handed to the view. start, getSxyAudio and getDjtAudio
 * set mPage to 1 and request page 1. The matching next-page methods request mPage + 1 and raise
 * mPage only when a non-null response arrives. Each class list received is appended to mClassData,
 * and the same list object goes to setData, so the view always gets the accumulated items. A
 * network failure shows the callback's message, and a null response shows a fixed toast text.
 */
package com.renvovia.app.module.fm.courseinfo.classlist;

import android.util.ArrayMap;

import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.bean.FMCourseBean;
import com.renvovia.app.module.fm.bean.FMCourseData;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class FMClassListPresenter implements FMClassListContract.FMClassListPresenter {

    /**
     * Page number of the latest load. It starts at 1, so a next-page call made before any
     * first-page call still asks for page 2. All three endpoints share it, so mixing variants
     * continues from whichever one loaded last.
     */
    private int mPage = 1;
    private String mCourseId;
    private String mUid;
    /**
     * Shared by all six loaders and only ever added to here, so items from every successful
     * response stay in it.
     */
    private List<FMClassData> mClassData;

    private FMClassListContract.FMClassListView mView;

    /**
     * Registers itself on the view through setPresenter before any request is made, so the view
     * can call back into it.
     */
    FMClassListPresenter(FMClassListContract.FMClassListView view, String courseId, String uid) {
        this.mCourseId = courseId;
        this.mUid = uid;
        mView = view;
        mView.setPresenter(this);
        mClassData = new ArrayList<>();
    }

    @Override
    public void getSxyNextPage() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userid", mUid);
        params.put("courseid", mCourseId);
        // Asks for the page after the current one. For example, with mPage at 3 the request
        // carries page=4, and mPage becomes 4 only in onSuccess, so a failed call can be retried
        // with the same page.
        params.put("page", String.valueOf(mPage + 1));
        OkHttpUtils.getInstance().get("http://api.example" + "/api/v2/sxyGetClassInfoByCourseId", params, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean bean) {
                if (bean != null) {
                    // Only the first element of the data list is read. Fewer than 10 classes marks
                    // the last page: a page of 7 turns loading-more off, while exactly 10 leaves
                    // it on, and the next call settles it.
                    if (bean.getData().get(0).getClasslist().size() < 10) {
                        mView.setHasMore(false);
                    }
                    mClassData.addAll(bean.getData().get(0).getClasslist());
                    mView.setData(mClassData);
                    mPage++;
                } else {
                    mView.showToast("网络错误");
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message);
            }
        });
    }

    @Override
    public void getDjtNextPage() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userid", mUid);
        params.put("courseid", mCourseId);
        params.put("page", String.valueOf(mPage + 1));
        OkHttpUtils.getInstance().get("http://api.example" + "/api/v2/djtGetClassInfoByCourseId", params, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean bean) {
                if (bean != null) {
                    // Same end-of-list rule as the sxy variant: fewer than 10 items stops further
                    // paging.
                    if (bean.getData().get(0).getClasslist().size() < 10) {
                        mView.setHasMore(false);
                    }
                    mPage++;
                    mClassData.addAll(bean.getData().get(0).getClasslist());
                    mView.setData(mClassData);
                } else {
                    mView.showToast("网络错误");
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message);
            }
        });
    }

    @Override
    public void getFmNextPage() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userid", mUid);
        params.put("courseid", mCourseId);
        params.put("page", String.valueOf(mPage + 1));
        OkHttpUtils.getInstance().get("http://api.example" + "/api/v2/fmGetClassInfoByCourseId", params, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean bean) {
                if (bean != null) {
                    // Same end-of-list rule: fewer than 10 items stops further paging.
                    if (bean.getData().get(0).getClasslist().size() < 10) {
                        mView.setHasMore(false);
                    }
                    mPage++;
                    mClassData.addAll(bean.getData().get(0).getClasslist());
                    mView.setData(mClassData);
                } else {
                    mView.showToast("网络错误");
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message);
            }
        });
    }

    @Override
    public void getSxyAudio() {
        // Resets paging so that the next getSxyNextPage asks for page 2.
        mPage = 1;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userid", mUid);
        params.put("courseid", mCourseId);
        params.put("page", String.valueOf(mPage));
        OkHttpUtils.getInstance().get("http://api.example" + "/api/v2/sxyGetClassInfoByCourseId", params, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean bean) {
                // A null body or class list is reported as an error here. An empty list is passed
                // to the view as it is.
                if (bean != null && bean.getData().get(0).getClasslist() != null) {
                    mClassData.addAll(bean.getData().get(0).getClasslist());
                    mView.setData(mClassData);
                } else {
                    mView.showToast("网络错误");
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message);
            }
        });

    }

    @Override
    public void getDjtAudio() {
        // Resets paging so that the next getDjtNextPage asks for page 2.
        mPage = 1;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userid", mUid);
        params.put("courseid", mCourseId);
        params.put("page", String.valueOf(mPage));
        OkHttpUtils.getInstance().get("http://api.example" + "/api/v2/djtGetClassInfoByCourseId", params, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean bean) {
                // Unlike getSxyAudio, this checks only for a null response; the class list itself
                // is not checked.
                if (bean != null) {
                    mClassData.addAll(bean.getData().get(0).getClasslist());
                    mView.setData(mClassData);
                } else {
                    mView.showToast("网络错误");
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message);
            }
        });

    }

    @Override
    public void start() {
        // start is the fm first-page loader; it resets paging so that getFmNextPage next asks for
        // page 2.
        mPage = 1;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userid", mUid);
        params.put("courseid", mCourseId);
        params.put("page", String.valueOf(mPage));
        OkHttpUtils.getInstance().get("http://api.example" + "/api/v2/fmGetClassInfoByCourseId", params, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean bean) {
                // Both the response and its data list are checked. A missing class list is treated
                // as an empty course: it turns loading-more off without calling setData.
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().get(0).getClasslist() != null) {
                        mClassData.addAll(bean.getData().get(0).getClasslist());
                        mView.setData(mClassData);
                    } else {
                        mView.setHasMore(false);
                    }
                } else {
                    mView.showToast("网络错误");
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message);
            }
        });
    }

}
