package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.GetImgView;
import com.renvovia.app.api.modle.GetImgModle;
import com.renvovia.app.model.entity.CodeBean;

/**
 * Requests a CodeBean for an accounts value through a fresh GetImgModle and forwards it to the
 * view when one is attached.
 */
public class GetImgPresenter {
    private GetImgView view;
    private GetImgModle getImgModle;

    public GetImgPresenter(GetImgView view){
        this.view=view;
    }

    public void getImgPresenter(String accounts) {
        getImgModle =new GetImgModle();
        getImgModle.getImg(accounts);
        // Attached after getImg starts; a result the model reports later still reaches the view.
        getImgModle.setOnGetImgListenerListener(new GetImgModle.OnGetImgListener() {
            @Override
            public void getImgSuccess(CodeBean bean) {
                if (view!=null) {
                    view.onGetImgSuccess(bean);
                }
            }
        });

    }
}
