/*
 * Fetches a JrsdBoFangListBean through HomeJrsdBfListModle, with no arguments, and hands it to the
 * view's homeJrsdBfList. The view is fixed at construction. Each call to
 * getHomeJrsdBfListPresenter replaces the model field with a new instance, and results are dropped
 * when the view is null.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.HomeJrsdBfListView;
import com.renvovia.app.api.modle.HomeJrsdBfListModle;
import com.renvovia.app.model.entity.JrsdBoFangListBean;

public class HomeJrsdBfListPresenter {
    private HomeJrsdBfListView view;
    private HomeJrsdBfListModle homeJrsdBfListModle;

    public HomeJrsdBfListPresenter(HomeJrsdBfListView view) {
        this.view = view;
    }


    public void getHomeJrsdBfListPresenter() {
        homeJrsdBfListModle = new HomeJrsdBfListModle();
        homeJrsdBfListModle.getHomeJrsdBfListModle();
        homeJrsdBfListModle.setOnHomeJrsdBfListListener(new HomeJrsdBfListModle.OnHomeJrsdBfListListener() {
            @Override
            public void HomeJrsdBfListSuccess(JrsdBoFangListBean jrsdBoFangListBean) {
                if (view != null) {
                    view.homeJrsdBfList(jrsdBoFangListBean);
                }
            }
        });
    }
}
