/*
 * Defines the presenter contract for the FM content list: paging, home-page flag and per-category
 * loading.
 */
package com.renvovia.app.module.fm.content;

import com.renvovia.app.base.BasePresenter;

public interface FMContentContract {

  interface FMhomePresenter extends BasePresenter {

    // 滑动到最低端加载下一页
    void loadNextPage();

    // 设置是否为首页
    void setIndex(boolean isIndex);

    // 获取当前分类数据
    void getCurrentCateData();

  }

}
