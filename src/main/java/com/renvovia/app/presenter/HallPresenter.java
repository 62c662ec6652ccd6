/*
 * Fetches the lecture hall data, with no parameters, and passes the LectureHallBean or the error
 * message to the single view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.LectureHallBean;
import com.renvovia.app.presenter.contract.HallContract;
import com.renvovia.app.utils.callback.HttpCallback;

public class HallPresenter implements HallContract.Presenter {

    private IBaseModel baseModel;
    private HallContract.View view;

    public HallPresenter(HallContract.View view) {
        this.view = view;
        // Registration happens before baseModel is assigned, so the view should call start only
        // after construction.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getLectureHall(new HttpCallback<LectureHallBean>() {
            @Override
            public void onSuccess(LectureHallBean lectureHallBean) {
                view.setResult(lectureHallBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // errorCode is dropped; only the text is shown.
                view.showMessage(errorMsg);
            }
        });
    }

}
