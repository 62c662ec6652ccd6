/*
 * Fetches one user's PersonalBean and hands it to a view. The constructor registers itself on the
 * view and builds its own BaseModelImpl. start then passes the stored map and user id to
 * getPersonal, sending a success to setResult and an error's message, without its code, to
 * showMessage.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.PersonalBean;
import com.renvovia.app.presenter.contract.PersonalContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class PersonalPresenter implements PersonalContract.Presenter {

    private PersonalContract.View view;
    private IBaseModel baseModel;
    private Map<String, String> mMap;
    private int userId;

    public PersonalPresenter(PersonalContract.View view, Map<String, String> mMap, int userId) {
        this.view = view;
        this.mMap = mMap;
        this.userId = userId;
        // baseModel is assigned only after this call, so start can run only once the constructor
        // has returned.
        this.view.setPresenter(this);
        this.baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getPersonal(new HttpCallback<PersonalBean>() {
            @Override
            public void onSuccess(PersonalBean bean) {
                view.setResult(bean);
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }
        }, mMap, userId);
    }
}
