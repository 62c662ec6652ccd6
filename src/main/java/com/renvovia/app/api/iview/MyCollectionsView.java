/*
 * Callback receiving one page of the user's collections as MyCollectionBean.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.MyCollectionBean;

/**
 * 我的收藏
 */
public interface MyCollectionsView {
    void onMyCollectionsSuccess(MyCollectionBean bean);
}
