/*
 * Callback receiving the JrsdBoFangListBean that ApiService.getJrsdBfList yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.JrsdBoFangListBean;

/**
 * 金融时代播放器列表
 */
public interface HomeJrsdBfListView {
    void homeJrsdBfList(JrsdBoFangListBean itemDatas);
}
