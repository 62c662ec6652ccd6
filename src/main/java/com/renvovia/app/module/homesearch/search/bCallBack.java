/*
 * Callback the search view runs when its back button is tapped.
 */
package com.renvovia.app.module.homesearch.search;

/**
 * @dec  搜索页面返回按钮的点击事件
 */

public interface bCallBack {
    void  BackAciton();
}
