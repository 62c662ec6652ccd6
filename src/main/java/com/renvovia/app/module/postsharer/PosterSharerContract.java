/*
 * Defines the two sides of the poster screen: the view shows a web-page poster, a progress bar,
 * toasts and a touch lock, and checks storage permissions, while the presenter loads, shares or
 * saves the poster and records permission results.
 */
package com.renvovia.app.module.postsharer;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;

public interface PosterSharerContract {
    interface view extends BaseView<presenter> {

        void showLoading();

        void hideLoading();

        void showPoster();

        void showToast(String msg);

        void lockWindow();

        void releaseWindow();

        void checkPermissions();

    }

    interface presenter extends BasePresenter {
        void loadPoster();

        void sharerToWx();

        void sharerToMoments();

        void savePoster();

        void callSharerQQ();

        void callSharerQZone();

        void callSharerWeibo();

        void checkedPermission(boolean isCheck);
    }
}
