/*
 * Callback receiving the MyAccountCardBean returned by the card-binding POST.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.MyAccountCardBean;

public interface CardBindView {
    void onCardBindSuccess(MyAccountCardBean bean);
}
