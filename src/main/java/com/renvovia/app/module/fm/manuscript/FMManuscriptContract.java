/*
 * Pairs the manuscript screen's view callbacks with a presenter that adds nothing beyond
 * BasePresenter.
 */
package com.renvovia.app.module.fm.manuscript;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.module.fm.bean.FMClassData;

public interface FMManuscriptContract{
    interface FMManuscriptView extends BaseView<FMManuscriptPresenter>{
        void setData(FMClassData data);

        void showToast(String msg);

        void showLoading();

        void hideLoading();
    }

    interface FMManuscriptPresenter extends BasePresenter{

    }
}
