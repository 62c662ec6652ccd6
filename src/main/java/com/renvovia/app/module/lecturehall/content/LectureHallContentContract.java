package com.renvovia.app.module.lecturehall.content;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.module.lecturehall.bean.main.LectureHallCoursesData;

import java.util.List;

/**
 * 知识讲堂 - 课程列表
 */

public interface LectureHallContentContract {
    /**
     * The fragment always calls setIndex right before start or getCurrentCateData. It chooses home
     * mode only when the category id is Integer.MAX_VALUE.
     */
    interface LectureHallContentPresenter extends BasePresenter {
        /** 设置 首页或者其他 true 为首页，false 为 其他 */
        void setIndex(boolean index);
        /** 获取当前 Tab 切换标签对应的数据 */
        void getCurrentCateData();
        /** 加载下一页 */
        void loadNextPage();
    }

    interface LectureHallContentView extends BaseView<LectureHallContentPresenter> {
        /** 加载中 */
        void showLoading();
        /** 加载完毕 */
        void hideLoading();
        /** 填充数据 */
        void setData(List<LectureHallCoursesData> list);
        /** 提示信息 */
        void showToast(String msg);
        /** 已经加载完毕，不再加载更多 */
        void setNoMoreTip();
        /** 加载时 提示 */
        void setLoadMoreTip();
    }
}
