/*
 * Callback receiving the MyCountBean that ApiService.getCount yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.MyCountBean;

public interface GetMyCountView {
    void ongetMyCountSuccess(MyCountBean bean);
}
