/*
 * Pairs the main screen's presenter and view: the presenter adds nothing to BasePresenter, while
 * the view accepts the category list and messages to show.
 */
package com.renvovia.app.module.lecturehall.main;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.module.lecturehall.bean.main.LectureHallCategoryData;

import java.util.List;

public interface LectureHallMainContract {

    interface presenter extends BasePresenter {

    }

    interface view extends BaseView<presenter> {

        void setData(List<LectureHallCategoryData> mData);

        void showToast(String msg);

    }

}
