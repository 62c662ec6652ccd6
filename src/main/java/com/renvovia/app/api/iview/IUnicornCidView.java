/*
 * Callback pair for a unicorn course screen. One method receives the price bean and the other
 * receives the course-info bean.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.UnicornCidBean;
import com.renvovia.app.model.entity.UnicornPriceBean;

public interface IUnicornCidView {
    void onUnicornPriceSuccess(UnicornPriceBean mUnicornPriceBean);

    void onUnicornCidSuccess(UnicornCidBean mUnicornCidBean);
}
