/*
 * Callback receiving the SxyCountViewNumBean returned by the view-count POST.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.SxyCountViewNumBean;

public interface UnicornCountView {
    void unicornCountSuccess(SxyCountViewNumBean sxyCountViewNumBean);
}
