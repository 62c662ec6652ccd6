/*
 * Fetches page 1 of the home course feed and passes only its category list to the view, which
 * builds its tabs from it; failures are shown as toasts.
 */
package com.renvovia.app.module.lecturehall.main;

import android.support.annotation.NonNull;

import com.renvovia.app.module.lecturehall.bean.main.LectureHallMainBean;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;

public class LectureHallMainPresenter implements LectureHallMainContract.presenter {

    private LectureHallMainContract.view mView;

    /**
     * Registers itself with the view during construction.
     */
    LectureHallMainPresenter(@NonNull LectureHallMainContract.view view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Same first-page home request that the content presenter's start sends; the page number
        // is in the query, so no map is passed.
        OkHttpUtils.getInstance().get("http://api.lecture-hall.example".concat("/api/v2/djtHomeCourseByPage").concat("?").concat("page=1"), null
                , new HttpCallback<LectureHallMainBean>() {
                    @Override
                    public void onSuccess(LectureHallMainBean data) {
                        if (data.isSuccess()) {
                            mView.setData(data.getLectureHallMainData().getCategory());
                        } else {
                            // An unsuccessful response shows this fixed text, not the server's
                            // message.
                            mView.showToast("网络错误");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // No loading indicator is shown or hidden on this screen, so only the
                        // message is reported.
                        mView.showToast(msg);
                    }
                });
    }
}
