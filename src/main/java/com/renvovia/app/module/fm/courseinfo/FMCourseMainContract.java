/*
 * Contract between the course main screen and its presenter: the presenter takes ids, loads course
 * data and toggles collection; the view shows loading, toasts, data and icon state.
 */
package com.renvovia.app.module.fm.courseinfo;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.module.fm.bean.FMCourseBean;

public interface FMCourseMainContract {

    interface FMCourseMainView extends BaseView<FMCourseMainPresenter> {
        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void setData(FMCourseBean fmCourseBean);

        /**
         * FMCourseMainPresenter passes 1 after a successful add and 0 after a successful cancel.
         */
        void changeCollectIcon(int clickState);
    }

    interface FMCourseMainPresenter extends BasePresenter {
        //设置courseId和userId
        void setIdData(String courseId, String userId);

        void getDjtAudio();

        void getSxyAudio();

        void addCollection(String classType);

        void cancelCollection(String classType);
    }
}
