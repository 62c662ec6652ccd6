/*
 * Callback receiving the GetZhenzhiBean that ApiService.getZhenzhi yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.GetZhenzhiBean;

public interface GetZhenzhiView {
    void onZhenzhiSuccess(GetZhenzhiBean bean);
}
