/*
 * Loads a HomeBean through HomeModle and forwards it to HomeView.homeSuccess. Each
 * getHomePresenter call stores a new model in the field, and nothing is delivered when the view
 * passed in was null.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.HomeView;
import com.renvovia.app.api.modle.HomeModle;
import com.renvovia.app.model.entity.HomeBean;

public class HomePresenter {
    private HomeModle homeModle;
    private HomeView view;


    public HomePresenter(HomeView view) {
        this.view = view;
    }


    public void getHomePresenter() {
        homeModle = new HomeModle();
        homeModle.getHomeModle();
        homeModle.setOnHomeListener(new HomeModle.OnHomeListener() {
            @Override
            public void homeSuccess(HomeBean homeBean) {
                if (view != null) {
                    view.homeSuccess(homeBean);
                }
            }
        });
    }
}
