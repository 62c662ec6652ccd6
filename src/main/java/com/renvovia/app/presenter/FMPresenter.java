/*
 * Fills one screen from two requests. The FM list, sent with the caller's parameter map, goes to
 * view; an FMIvBean, fetched without parameters, goes to viewIv. start issues both one after the
 * other, and each callback touches only its own view. So one failure leaves the other result in
 * place.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.FMIvBean;
import com.renvovia.app.model.entity.FMLvBean;
import com.renvovia.app.presenter.contract.FMContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class FMPresenter implements FMContract.Presenter {

    private IBaseModel baseModel;
    private FMContract.View view;
    private FMContract.ViewIv viewIv;
    private Map<String, String> mMap;


    public FMPresenter(FMContract.View view, FMContract.ViewIv viewIv, Map<String, String> mMap) {
        this.view = view;
        this.viewIv = viewIv;
        this.mMap = mMap;
        // Only view is given this presenter; viewIv is not registered. baseModel is still null
        // here, so start must not be called from setPresenter.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getFM(new HttpCallback<FMLvBean>() {
            @Override
            public void onSuccess(FMLvBean fmLvBean) {
                view.setResult(fmLvBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        }, mMap);

        // This request does not use mMap.
        baseModel.getFMIv(new HttpCallback<FMIvBean>() {
            @Override
            public void onSuccess(FMIvBean fmIvBean) {
                viewIv.setResult(fmIvBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                viewIv.showMessage(errorMsg);
            }
        });


    }


}
