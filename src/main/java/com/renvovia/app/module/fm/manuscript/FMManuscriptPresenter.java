/*
 * Loads one FM class for the manuscript screen. The constructor registers the presenter with its
 * view at once. Each start shows loading and issues a GET with the class id in the path and userid
 * and parentid as query parameters. Both callback paths hide loading: a result with data goes to
 * setData, while a missing body or an error becomes a toast.
 */
package com.renvovia.app.module.fm.manuscript;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.renvovia.app.module.fm.bean.FMClassBean;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;

public class FMManuscriptPresenter implements FMManuscriptContract.FMManuscriptPresenter {
    private FMManuscriptContract.FMManuscriptView mView;

    private String mClassId;
    private String mUserId;
    private String mParentId;

    FMManuscriptPresenter(@NonNull FMManuscriptContract.FMManuscriptView view, @NonNull String classId, String userId, String parentId) {
        mView = view;
        mView.setPresenter(this);

        mClassId = classId;
        mUserId = userId;
        mParentId = parentId;
    }

    @Override
    public void start() {
        mView.showLoading();

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userid", mUserId);
        map.put("parentid", mParentId);

        OkHttpUtils.getInstance().get("http://api.example".concat("/api/v2/getFMClassInfoByClassId/").concat(mClassId), map, new HttpCallback<FMClassBean>() {
            @Override
            public void onSuccess(FMClassBean result) {
                mView.hideLoading();

                // A success response without data is treated like a failure, so setData never
                // receives null.
                if (result.getData() != null)
                    mView.setData(result.getData());
                else
                    mView.showToast("网络错误");
            }

            @Override
            public void onError(int errorCode, String msg) {
                mView.hideLoading();
                mView.showToast(msg);
            }
        });
    }
}
