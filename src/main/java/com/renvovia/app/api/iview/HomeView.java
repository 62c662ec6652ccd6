/*
 * Callback receiving the HomeBean that ApiService.getHome yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.HomeBean;

public interface HomeView {
    void homeSuccess(HomeBean mHomeBean);
}
