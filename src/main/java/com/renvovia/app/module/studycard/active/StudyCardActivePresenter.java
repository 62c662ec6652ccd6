/*
 * Checks the entered study-card code and posts it with the user id to the card-binding endpoint,
 * reporting back through StudyCardActiveContract.view. confirmActive disables the button and shows
 * progress up front. Each exit path, whether an empty code, a server reply or an error, hides
 * progress and re-enables the button, so the button stays disabled while a request is in flight.
 */
package com.renvovia.app.module.studycard.active;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;

public class StudyCardActivePresenter implements StudyCardActiveContract.presenter {

    private static final String TAG = "StudyCardActivePresente";

    private StudyCardActiveContract.view mStudyCardActiveView;
    private String mUid;

    /**
     * Registers itself on the view at once, so the view can call confirmActive as soon as this
     * constructor returns.
     */
    public StudyCardActivePresenter(@NonNull StudyCardActiveContract.view mStudyCardActiveView, @NonNull String mUid) {
        this.mStudyCardActiveView = mStudyCardActiveView;
        this.mUid = mUid;
        this.mStudyCardActiveView.setPresenter(this);
    }

    private boolean checkCode() {
        return !TextUtils.isEmpty(mStudyCardActiveView.getCardCode());
    }

    @Override
    public void confirmActive() {
        mStudyCardActiveView.lockConfirmBtn();
        mStudyCardActiveView.showLoading();
        // An empty field ends here without any request, undoing the lock and progress shown just
        // above.
        if (!checkCode()) {
            mStudyCardActiveView.hideLoading();
            mStudyCardActiveView.releaseConfirmBtn();
            mStudyCardActiveView.showToast("请输入激活码");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", mUid);
        params.put("code", mStudyCardActiveView.getCardCode());
        // On success the server's message is shown as-is. If reading it throws, "error" is shown
        // instead, and the finally block re-enables the button either way.
        OkHttpUtils.getInstance().post("https://studycard.example/api/v1/learnCardBind", params, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean entity) {
                mStudyCardActiveView.hideLoading();
                try {
                    mStudyCardActiveView.showToast(entity.getMsg());
                } catch (Exception e) {
                    mStudyCardActiveView.showToast("error");
                    Log.w(TAG, "onSuccess: ", e.getCause());
                } finally {
                    mStudyCardActiveView.releaseConfirmBtn();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mStudyCardActiveView.hideLoading();
                mStudyCardActiveView.releaseConfirmBtn();
                mStudyCardActiveView.showToast(errorMessage);
            }
        });
    }

    @Override
    public void start() {}
}
