/*
 * Requests a recharge order from a new model for a user id and charge type, then hands the
 * returned order to the view.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.ZhenzhibiView;
import com.renvovia.app.api.modle.ZhenzhibiModle;
import com.renvovia.app.model.entity.ZhenzhibiOrder;

/**
 * 创建真知币充值订单
 */
public class ZhenzhibiPresenter {
    private ZhenzhibiView view;
    /**
     * Replaced on every call; it keeps only the latest model.
     */
    private ZhenzhibiModle zhenzhibiModle;

    public ZhenzhibiPresenter(ZhenzhibiView view) {
        this.view = view;
    }

    /**
     * Each call builds its own model and asks for one order of the given charge type.
     */
    public void getZhenzhibiPresenter(String userid, int chargetypeid) {
        zhenzhibiModle = new ZhenzhibiModle();
        zhenzhibiModle.getZhenzhibi_order(userid, chargetypeid);
        zhenzhibiModle.setOngetZhenzhibiListener(new ZhenzhibiModle.OngetZhenzhibiListener() {
            @Override
            public void getZhenzhibiSuccess(ZhenzhibiOrder bean) {
                // With no view set, the returned order is discarded.
                if (view != null) {
                    view.onZhenzhibiSuccess(bean);
                }
            }
        });
    }
}
