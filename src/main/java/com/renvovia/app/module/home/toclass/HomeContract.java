/*
 * Pairs the home screen's view, which shows a message, a loaded HomeBean and FM class info on
 * success, with a presenter that adds nothing to BasePresenter.
 */
package com.renvovia.app.module.home.toclass;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.FMClassInfoBean;
import com.renvovia.app.model.entity.HomeBean;

public interface HomeContract {

    interface View extends BaseView<Presenter>{

        void showMessage(String msg);

        void setResult(HomeBean resultBean);

        void onFMidSuccess(FMClassInfoBean classInfoBean);
    }

    interface Presenter extends BasePresenter{
    }
}
