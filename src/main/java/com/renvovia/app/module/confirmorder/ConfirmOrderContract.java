/*
 * Pairs the order-confirmation screen with its presenter. The presenter drives the view's balance
 * label, toasts, locking and option visibility. The view forwards order submission and
 * payment-method changes to the presenter.
 */
package com.renvovia.app.module.confirmorder;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;

/**
 * Class：订单确认契约类
 */
public interface ConfirmOrderContract {
    interface view extends BaseView<presenter>{
        //显示用户账户金谷粒余额
        void setCoinBalance(String msg);
        //弹出消息
        void showToast(String msg);
        //锁定界面
        void lockWindow();
        //解锁界面
        void releaseWindow();
        //显示充值按钮
        void showRechargeBtn();
        //隐藏充值按钮
        void hiddenRechargeBtn();
        //锁定立即支付按钮
        void lockConfirmBtn();
        //解锁定立即支付按钮
        void releaseConfirmBtn();
        //显示金谷粒支付选项
        void showCoinCheckBox();
        //隐藏金谷粒支付选项
        void hiddenCoinCheckBox();
        //设置默认选项（支付宝）
        void setAliPayAsDefault();
    }
    /**
     * changePaymentMethod receives one of the ConfirmOrderPresenter payment constants.
     */
    interface presenter extends BasePresenter{
        //检测用户账户余额是否足够
        void checkCoinEnough();
        //提交订单
        void postOrder();
        //改变支付方式
        void changePaymentMethod(int method);
    }
}
