/*
 * Shares one Presenter between two views. View receives an FMLvBean and ViewIv an FMIvBean, so a
 * class implementing both gets two setResult overloads, chosen by bean type.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.FMIvBean;
import com.renvovia.app.model.entity.FMLvBean;

public interface FMContract {

    //获取最新分类
    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(FMLvBean result);
        void showMessage(String message);
    }

    //获取轮播图
    interface ViewIv extends BaseView<Presenter> {

        void setResult(FMIvBean result);
        void showMessage(String message);
    }
}
