/*
 * Loads the city list and the activity list for one screen through a single model and hands each
 * result to its own view. The constructor stores both views, the request map and the city id,
 * registers itself with the activity view only, then creates the model. start issues both requests
 * one after the other. Each callback reports only to its matching view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.ActivitiesBean;
import com.renvovia.app.model.entity.CitiesBean;
import com.renvovia.app.presenter.contract.ActivitiesCitoesContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class ActivitiesPresenter implements ActivitiesCitoesContract.Presenter {

    private IBaseModel baseModel;
    private ActivitiesCitoesContract.View view;
    private ActivitiesCitoesContract.ViewCitie viewCitie;
    private Map<String, String> mMap;
    private int CitiesId;

    public ActivitiesPresenter(ActivitiesCitoesContract.View view, ActivitiesCitoesContract.ViewCitie viewCitie
            , Map<String, String> mMap, int CitiesId) {
        this.view = view;
        this.viewCitie = viewCitie;
        this.mMap = mMap;
        this.CitiesId = CitiesId;
        // Only view receives this presenter; viewCitie never gets it. baseModel is still null
        // here, so start must not run from within setPresenter.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getCities(new HttpCallback<CitiesBean>() {
            @Override
            public void onSuccess(CitiesBean citiesBean) {
                viewCitie.setResult(citiesBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                viewCitie.showMessage(errorMsg);
            }
        });

        // Only this request uses mMap and CitiesId; the city request above takes neither.
        baseModel.getActivities(new HttpCallback<ActivitiesBean>() {
            @Override
            public void onSuccess(ActivitiesBean activitiesBean) {
                view.setResult(activitiesBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        },mMap, CitiesId );
    }

}
