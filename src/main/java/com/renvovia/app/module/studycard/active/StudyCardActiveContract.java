/*
 * Pairs the study-card activation screen with its presenter: the view offers toast, loading,
 * input, keyboard and button-lock calls; the presenter offers confirmActive.
 */
package com.renvovia.app.module.studycard.active;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;

public interface StudyCardActiveContract {
    interface view extends BaseView<presenter> {
        void showToast(String msg);

        void showLoading();

        void hideLoading();

        String getCardCode();

        void clearFocus();

        void lockConfirmBtn();

        void releaseConfirmBtn();
    }

    interface presenter extends BasePresenter {
        void confirmActive();
    }
}
