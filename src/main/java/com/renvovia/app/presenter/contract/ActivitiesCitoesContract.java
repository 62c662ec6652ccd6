/*
 * Declares one empty Presenter shared by two views. View receives an ActivitiesBean and ViewCitie
 * a CitiesBean through setResult, and each view also takes a message string.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.ActivitiesBean;
import com.renvovia.app.model.entity.CitiesBean;

public interface ActivitiesCitoesContract{

    //获取全部活动
    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(ActivitiesBean result);
        void showMessage(String message);
    }

    //获取城市
    interface ViewCitie extends BaseView<Presenter> {

        void setResult(CitiesBean result);
        void showMessage(String message);
    }
}
