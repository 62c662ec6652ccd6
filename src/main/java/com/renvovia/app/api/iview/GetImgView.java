/*
 * Callback receiving the CodeBean that ApiService.getImg yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.CodeBean;

/**
 * 获取图片
 */
public interface GetImgView {
    void onGetImgSuccess(CodeBean bean);
}
