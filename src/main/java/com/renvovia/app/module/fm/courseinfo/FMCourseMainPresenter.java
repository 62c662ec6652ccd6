/*
 * Loads course information for the course main screen from one of three endpoints and toggles the
 * user's collection of the course, reporting results to the view. setIdData must run before start,
 * getDjtAudio, getSxyAudio or either collection call, because every request reads mUserId and
 * mCourseId. The three load methods differ only in endpoint, plus start sending page 1; each
 * passes a non-null bean to setData and otherwise shows a toast. Both collection calls post the
 * same parameter map and change the icon only when the response reports success.
 */
package com.renvovia.app.module.fm.courseinfo;

import android.support.v4.util.ArrayMap;

import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.CancelCourseOrdersBean;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.bean.FMCourseBean;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class FMCourseMainPresenter implements FMCourseMainContract.FMCourseMainPresenter {
    private FMCourseMainContract.FMCourseMainView mView;

    private String mCourseId;
    private String mUserId;

    private ArrayList<FMClassData> mdataList;

    /**
     * Registers itself with the view here, so the view holds its presenter as soon as this object
     * exists.
     */
    FMCourseMainPresenter(FMCourseMainContract.FMCourseMainView firstView) {
        this.mView = firstView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("userid", mUserId);
        // Only this FM request sends a page number; it asks for the first page.
        paramsMap.put("courseid", mCourseId);
        paramsMap.put("page", "1");

        //从url中获取数据
        OkHttpUtils.getInstance().get("https://api.example" + "/api/v2/fmGetClassInfoByCourseId", paramsMap, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean fmCourseBean) {
                //加载数据
                    if (fmCourseBean != null) {
                        mView.setData(fmCourseBean);
                    } else {
                        mView.showToast("网络错误");
                    }

            }

            @Override
            public void onError(int errorCode, String errMsg) {
                // Load errors go through the view's toast, while collection errors below use
                // ToastUtil with the application context.
                mView.showToast(errMsg);
            }
        });
    }


    @Override
    public void setIdData(String courseId, String userId) {
        this.mUserId = userId;
        this.mCourseId = courseId;
    }

    @Override
    public void addCollection(String classType) {
        OkHttpUtils.getInstance().post("https://api.example/api/v2/ClassCollection", prepareCollectionParams(classType), new HttpCallback<CancelCourseOrdersBean>() {
            @Override
            public void onSuccess(CancelCourseOrdersBean resultBody) {
                // A response that is not successful changes nothing and shows no message.
                if (resultBody.isSuccess()) {
                    mView.changeCollectIcon(1);
                }
            }

            @Override
            public void onError(int errorCode, String errMsg) {

                // Shows the error through the application context rather than through the view.
                ToastUtil.showShort(App.appContext, errMsg);
            }
        });
    }

    @Override
    public void cancelCollection(String classType) {
        OkHttpUtils.getInstance().post("https://api.example/api/v2/ClassCancelCollection", prepareCollectionParams(classType), new HttpCallback<CancelCourseOrdersBean>() {
            @Override
            public void onSuccess(CancelCourseOrdersBean resultBody) {
                if (resultBody.isSuccess()) {
                    // 0 marks the course as not collected, the reverse of the 1 set by
                    // addCollection.
                    mView.changeCollectIcon(0);
                }
            }

            @Override
            public void onError(int errorCode, String errMsg) {

                ToastUtil.showShort(App.appContext, errMsg);
            }
        });
    }

    @Override
    public void getSxyAudio() {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("userid", mUserId);
        paramsMap.put("courseid", mCourseId);

        //从url中获取数据
        OkHttpUtils.getInstance().get("https://api.example" + "/api/v2/sxyGetClassInfoByCourseId", paramsMap, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean fmCourseBean) {
                //加载数据

                    if (fmCourseBean != null) {
                        mView.setData(fmCourseBean);
                    } else {
                        mView.showToast("网络错误");
                    }

            }

            @Override
            public void onError(int errorCode, String errMsg) {

                mView.showToast(errMsg);

            }
        });
    }

    @Override
    public void getDjtAudio() {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("userid", mUserId);
        paramsMap.put("courseid", mCourseId);

        //从url中获取数据
        OkHttpUtils.getInstance().get("https://api.example" + "/api/v2/djtGetClassInfoByCourseId", paramsMap, new HttpCallback<FMCourseBean>() {
            @Override
            public void onSuccess(FMCourseBean fmCourseBean) {
                //加载数据

                    if (fmCourseBean != null) {
                        mView.setData(fmCourseBean);
                    } else {
                        mView.showToast("网络错误");
                    }

            }

            @Override
            public void onError(int errorCode, String errMsg) {
                mView.showToast(errMsg);
            }
        });
    }

    /**
     * Builds the body shared by add and cancel: type and sub_category_id fixed to 1, the stored
     * user and course ids, and classType as parent_category_id. The TreeMap keeps keys sorted:
     * course_id, parent_category_id, sub_category_id, type, user_id.
     */
    private Map<String, String> prepareCollectionParams(String classType) {
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("type", "1");
        paramsMap.put("user_id", mUserId);
        paramsMap.put("sub_category_id", "1");
        paramsMap.put("course_id", mCourseId);
        paramsMap.put("parent_category_id", classType);

        return paramsMap;
    }
}
