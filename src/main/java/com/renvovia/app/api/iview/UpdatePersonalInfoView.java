/*
 * Callback receiving the UpdatePersonalBean returned by the user PUT.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.UpdatePersonalBean;

public interface UpdatePersonalInfoView {
    void onUpdatePersonalInfoSuccess(UpdatePersonalBean bean);
}
