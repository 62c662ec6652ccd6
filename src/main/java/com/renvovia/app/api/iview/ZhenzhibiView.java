/*
 * Callback receiving the ZhenzhibiOrder created by the coin-order POST.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.ZhenzhibiOrder;

/**
 * 微信充值真知币
 */
public interface ZhenzhibiView {
    void onZhenzhibiSuccess(ZhenzhibiOrder zhenzhibiOrder);
}
