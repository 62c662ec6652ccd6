/*
 * Sends favourite requests for one course to the learning API and passes the outcome back into the
 * view it was built with. The constructor stores the view and at once registers itself as that
 * view's presenter, so the view can call in. checkCollect posts the check parameters and sets the
 * toggle from the server's flag. addCollect and cancelCollect post the same collection parameters
 * to two different endpoints, and set the state to true or false when the response reports
 * success. Errors from the check go through the view's toast, while errors from add and cancel go
 * to ToastUtil with the application context.
 */
package com.renvovia.app.module.audioplayer.playeractivity;

import android.util.ArrayMap;

import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.CancelCourseOrdersBean;
import com.renvovia.app.model.entity.CollectionBean;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;

/***
 * 音訊播放頁Presenter，管理伺服器端事件
 */

public class AudioPlayerActivityPresenter implements AudioPlayerActivityContract.AudioPlayerActivityPresenter {

    /**
     * Receives every result; set once in the constructor and not reassigned in this class.
     */
    private AudioPlayerActivityContract.AudioPlayerActivityView mView;


    AudioPlayerActivityPresenter(AudioPlayerActivityContract.AudioPlayerActivityView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Builds the body for the check request, with type fixed to 1 and subcateid fixed to 2. Its
     * key names differ from prepareCollectionParams, so the two maps cannot be swapped.
     */
    private ArrayMap<String, String> prepareCheckParams(String user_id, String courseId, String parentCateId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userid", user_id);
        params.put("type", "1");
        params.put("parentid", parentCateId);
        params.put("subcateid", "2");
        params.put("courseid", courseId);
        return params;
    }

    @Override
    public void checkCollect(String user_id, String courseId, String parentCateId) {
        OkHttpUtils.getInstance().post("http://api.learning.example" + "/api/v2/isCollection", prepareCheckParams(user_id,
                courseId, parentCateId), new HttpCallback<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean resultBody) {
                // A null body counts as a failure and shows a fixed message; the toggle state is
                // not touched.
                if (resultBody != null)
                    mView.setCollectState(resultBody.getData().getIscollection());
                else
                    mView.showToast("网络错误");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    @Override
    public void addCollect(String user_id, String courseId, String parentCateId) {
        OkHttpUtils.getInstance().post("http://api.learning.example/api/v2/ClassCollection", prepareCollectionParams(user_id, courseId, parentCateId), new HttpCallback<CancelCourseOrdersBean>() {
            @Override
            public void onSuccess(CancelCourseOrdersBean resultBody) {
                // If the server answers without success, setCollectState is not called and no
                // message is shown.
                if (resultBody.isSuccess()) {
                    mView.setCollectState(true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Unlike checkCollect, this error bypasses the view and toasts on the application
                // context.
                ToastUtil.showShort(App.appContext, errorMsg);
            }
        });
    }

    @Override
    public void cancelCollect(String user_id, String courseId, String parentCateId) {
        OkHttpUtils.getInstance().post("http://api.learning.example/api/v2/ClassCancelCollection", prepareCollectionParams(user_id, courseId, parentCateId), new HttpCallback<CancelCourseOrdersBean>() {
            @Override
            public void onSuccess(CancelCourseOrdersBean resultBody) {
                if (resultBody.isSuccess()) {
                    mView.setCollectState(false);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showShort(App.appContext, errorMsg);
            }
        });
    }

    /**
     * Body shared by add and cancel: the same fixed type 1 and sub category 2 as the check, but
     * with snake_case keys user_id, course_id and parent_category_id.
     */
    private ArrayMap<String, String> prepareCollectionParams(String user_id, String courseId, String parentCateId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", "1");
        params.put("user_id", user_id);
        params.put("sub_category_id", "2");
        params.put("course_id", courseId);
        params.put("parent_category_id", parentCateId);
        return params;
    }
}
