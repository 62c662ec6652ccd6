/*
 * Callback receiving the UpdateImgBean that ApiService.getToken yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.UpdateImgBean;

public interface UpdateImgView {
    void onUpdateImgSuccess(UpdateImgBean bean);
}
