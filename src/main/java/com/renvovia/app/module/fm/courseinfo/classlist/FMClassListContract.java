/*
 * Contract for the class list: the presenter loads first and next pages for three audio types
 * (FM's first page through start), and the view receives the list, toasts and whether more exist.
 */
package com.renvovia.app.module.fm.courseinfo.classlist;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.module.fm.bean.FMClassData;

import java.util.List;

public interface FMClassListContract {

    interface FMClassListView extends BaseView<FMClassListPresenter> {
        void showToast(String msg);

        void setData(List<FMClassData> dataList);

        void setHasMore(Boolean hasMore);
    }

    interface FMClassListPresenter extends BasePresenter {

        void getFmNextPage();

        void getDjtAudio();

        void getDjtNextPage();

        void getSxyAudio();

        void getSxyNextPage();
    }
}
