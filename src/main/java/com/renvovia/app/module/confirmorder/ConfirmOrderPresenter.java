/*
 * Drives the order confirmation screen. start loads the user's coin balance, caches it and decides
 * whether coin payment is offered. postOrder either pays an existing order number directly or
 * first creates the order on the server and pays with the number it returns. prepareParamsAndPay
 * builds a parameter map for the chosen payment method and hands it to the coin, Alipay or WeChat
 * Pay call, and each call shows request errors through the view. mPaymentMethod, mCoinBalance and
 * the caller's mOrderParams map are shared state, and the create-order path adds the new order's
 * id to that map.
 */
package com.renvovia.app.module.confirmorder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvovia.app.model.entity.AlipayBean;
import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.model.entity.PlaceOrderBean;
import com.renvovia.app.model.entity.WXZFBean;
import com.renvovia.app.model.entity.ZzCoinPaymentBean;
import com.renvovia.app.module.payment.PaymentSuccessActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;

import java.math.BigDecimal;
import java.util.Map;

public class ConfirmOrderPresenter implements ConfirmOrderContract.presenter {
    /**
     * Value of Message.what on the Alipay result posted to mPayHandler, so the handler's owner can
     * tell it apart from other messages.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int PAYMENT_MENTHOD_ALIPAY = 1;
    public static final int PAYMENT_MENTHOD_WXPAY = 2;
    public static final int PAYMENT_METHOD_COIN = 0;
    /**
     * Starts at 0, the int default, which equals PAYMENT_METHOD_COIN, so coin payment is chosen
     * until changePaymentMethod or checkCoinEnough switches it.
     */
    private int mPaymentMethod;

    // 简单订单的订单号
    private String mStrOrderNum;

    /**
     * Signed order string from the server, kept in a field so the worker thread in callAliPay can
     * read it.
     */
    private String mAliPayResult;

    private ConfirmOrderContract.view mConfirmOrderView;
    private Activity mConfirmOrderActivity;
    private ArrayMap<String, String> mOrderParams;
    /**
     * Owned by the caller; the Alipay result map is delivered on whatever thread this handler is
     * bound to.
     */
    private Handler mPayHandler;
    /**
     * Balance as the server returned it, a decimal string; it stays null until refreshCoinBalance
     * succeeds.
     */
    private String mCoinBalance;
    private IWXAPI wxApi; //IWXAPI是第三方app和微信通信的openapi接口

    /**
     * Registers itself with the view right away so the view can call back before start runs;
     * orderParams must supply uid, price, coursename and courseid for the later steps, and a null
     * or empty strOrderNum means no order exists yet.
     */
    public ConfirmOrderPresenter(@NonNull ConfirmOrderContract.view mConfirmOrderView, ArrayMap<String, String> orderParams,
                          @NonNull Activity confirmOrderActivity, Handler mPayHandler, String strOrderNum){
        this.mConfirmOrderView = mConfirmOrderView;
        this.mConfirmOrderView.setPresenter(this);
        this.mOrderParams = orderParams;
        this.mConfirmOrderActivity = confirmOrderActivity;
        this.mPayHandler = mPayHandler;
        this.mStrOrderNum = strOrderNum;
    }

    @Override
    public void changePaymentMethod(int method) {
        mPaymentMethod = method;
    }

    @Override
    public void checkCoinEnough() {
        // 可用余额跟付款金额的比较
        BigDecimal balance = BigDecimal.valueOf(Double.valueOf(mCoinBalance));
        // Both strings go through Double and then BigDecimal.valueOf, and compareTo ignores scale,
        // so 10.0 and 10.00 are equal; a null or non-numeric string throws here, so this must run
        // only after mCoinBalance is set.
        BigDecimal amount = BigDecimal.valueOf(Double.valueOf(mOrderParams.get("price")));

        // Equal counts as enough: a balance of 10 against a price of 10 gives compareTo 0 and
        // keeps coin payment available.
        if (balance.compareTo(amount) >= 0){
            // 可用额度大于等于目标金额
            mConfirmOrderView.releaseConfirmBtn();
            mConfirmOrderView.hiddenRechargeBtn();
            mConfirmOrderView.showCoinCheckBox();
        }else{
            // 可用额度小于目标金额
            mConfirmOrderView.lockConfirmBtn();
            mConfirmOrderView.releaseConfirmBtn();
            mConfirmOrderView.showRechargeBtn();
            mConfirmOrderView.hiddenCoinCheckBox();

            // With too little balance both the view and the presenter switch to Alipay, so a
            // following postOrder will not attempt a coin payment.
            mConfirmOrderView.setAliPayAsDefault();
            changePaymentMethod(PAYMENT_MENTHOD_ALIPAY);
            mConfirmOrderView.showToast("金谷粒余额不足");
        }
    }

    @Override
    public void postOrder() {
        // A known order number skips order creation and pays with the ids and price already in
        // mOrderParams.
        if (!TextUtils.isEmpty(mStrOrderNum)){
            prepareParamsAndPay(mOrderParams.get("uid"), mStrOrderNum, mOrderParams.get("coursename"),
                    mOrderParams.get("courseid"), mOrderParams.get("price"));
        }else{
            OkHttpUtils.getInstance().post("https://shop.example/api/v1/courseOrders", mOrderParams,
                    new HttpCallback<PlaceOrderBean>() {
                        @Override
                        public void onSuccess(PlaceOrderBean placeOrderBean) {
                            if (placeOrderBean.isSuccess()){
                                mConfirmOrderView.showToast("下单成功");
                                // Stores the new order's id in the shared map; the coin branch of
                                // prepareParamsAndPay reads it from there.
                                mOrderParams.put("orderId", placeOrderBean.getData().getId());

                                // Pays with the user id, order number and amount from the server's
                                // reply rather than the local values, so the charged amount is the
                                // one the order was created with.
                                prepareParamsAndPay(placeOrderBean.getData().getUser_id(),
                                        placeOrderBean.getData().getOrder_num(), mOrderParams.get("coursename"),
                                        mOrderParams.get("courseid"), placeOrderBean.getData().getPay());
                            }else{
                                mConfirmOrderView.showToast("下单失败");
                            }
                        }

                        @Override
                        public void onError(int code, String error) {
                            mConfirmOrderView.showToast(error);
                        }
                    });
        }

    }

    @Override
    public void start() {
        // Without order parameters nothing can be priced, so only an error toast is shown.
        if (mOrderParams != null){
            refreshCoinBalance();
        }else{
            mConfirmOrderView.showToast("error v01");
        }
    }

    /**
     * On success opens the payment success screen and closes this activity; when the server
     * rejects the payment it shows the server's message and leaves the screen open.
     */
    private void callCoinPay(ArrayMap<String, String> params){
        OkHttpUtils.getInstance().post("https://shop.example/api/v1/paymentbyzzcoin", params,
                new HttpCallback<ZzCoinPaymentBean>() {
                    @Override
                    public void onSuccess(ZzCoinPaymentBean zzCoinPaymentBean) {
                        if (zzCoinPaymentBean.isSuccess()){
                            mConfirmOrderView.showToast("支付成功");
                            IntentUtils.getIntents().Intent(mConfirmOrderActivity, PaymentSuccessActivity.class, null);
                            mConfirmOrderActivity.finish();
                        }else {
                            mConfirmOrderView.showToast(zzCoinPaymentBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(int code, String error) {
                        mConfirmOrderView.showToast(error);
                    }
                });
    }

    private void callAliPay(ArrayMap<String, String> params){
        OkHttpUtils.getInstance().post("https://shop.example/api/v1/alipay", params,
                new HttpCallback<AlipayBean>() {
                    @Override
                    public void onSuccess(AlipayBean aliPayResult) {
                        mAliPayResult = aliPayResult.getData().getData();
                        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new
                        // thread and its result map goes back through mPayHandler with what set to
                        // SDK_PAY_FLAG.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mConfirmOrderActivity);
                                Map<String, String> result = alipay.payV2(mAliPayResult, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mPayHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onError(int code, String error) {
                        mConfirmOrderView.showToast(error);
                    }
                });
    }

    private void callWxPay(ArrayMap<String, String> params){
        // A new IWXAPI is created on each call and kept in wxApi so the response callback can send
        // the request.
        wxApi = WXAPIFactory.createWXAPI(mConfirmOrderActivity, "WX_APP_ID_PLACEHOLDER", false);

        OkHttpUtils.getInstance().post("https://shop.example/api/v1/wxpay2", params,
                new HttpCallback<WXZFBean>() {
                    @Override
                    public void onSuccess(WXZFBean wxzfBean) {
                        WXZFBean.DataBean data = wxzfBean.getData();
                        // Every field except packageValue and extData comes from the server reply,
                        // including the signature; the client only relays them.
                        PayReq newReq = new PayReq();

                        newReq.appId = data.getAppid();
                        newReq.partnerId = data.getPartnerid();
                        newReq.prepayId = data.getPrepayid();
                        newReq.nonceStr = data.getNoncestr();
                        newReq.timeStamp = data.getTimestamp();
                        newReq.packageValue = "Sign=WXPay";
                        newReq.sign = data.getSign();
                        newReq.extData = "course"; // optional
                        wxApi.sendReq(newReq);
                        // The activity closes as soon as the request is handed to WeChat, so the
                        // payment outcome is not handled by this presenter.
                        mConfirmOrderActivity.finish();

                    }

                    @Override
                    public void onError(int code, String error) {
                        mConfirmOrderView.showToast(error);
                    }
                });

    }

    /**
     * 准备不同的支付方式及不用的URL
     *
     * @param uid 用户ID
     * @param orderNum 订单号
     * @param courseName 课程名
     * @param courseId 课程ID
     * @param price 课程金额
     */
    private void prepareParamsAndPay(String uid, String orderNum, String courseName, String courseId, String price){
        // Each method needs its own key names: coin sends uid, ordernum, coursename and courseid;
        // Alipay sends subject, out_trade_no and total_amount; WeChat sends body, out_trade_no,
        // total_fee and spbill_create_ip.
        ArrayMap<String, String> params = new ArrayMap<>();
        switch (mPaymentMethod){
            case PAYMENT_METHOD_COIN:
                params.clear();
                params.put("uid", uid);
                // Coin payment uses the orderId that the create-order path of postOrder put into
                // mOrderParams, not the orderNum argument.
                params.put("ordernum", mOrderParams.get("orderId"));
                params.put("coursename", courseName);
                params.put("courseid", courseId);

                callCoinPay(params);
                break;
            case PAYMENT_MENTHOD_ALIPAY:
                params.clear();
                params.put("subject", courseName);
                params.put("out_trade_no", orderNum);
                params.put("total_amount", price);

                callAliPay(params);
                break;
            case PAYMENT_MENTHOD_WXPAY:
                params.clear();
                params.put("body", courseName);
                params.put("out_trade_no", orderNum);
                params.put("total_fee", price);
                params.put("spbill_create_ip", "0.0.0.0");

                callWxPay(params);
                break;
            // Any other method value sends nothing and gives no feedback.
            default:
                break;
        }

    }

    private void refreshCoinBalance(){
        // The uid is appended to the path as it is, with no encoding.
        OkHttpUtils.getInstance().get("https://shop.example/api/v1/myZZCoin/"
        + mOrderParams.get("uid"), null, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean coin) {

                // 将最新的信息存储到本地
                SharedPreferences preferences = mConfirmOrderActivity.getSharedPreferences("user", Context.MODE_PRIVATE);
                // apply writes in the background, keeping the cached "zz_coin" value in the "user"
                // preferences in step with the server.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("zz_coin", coin.getData());
                editor.apply();

                // mCoinBalance has to be set before checkCoinEnough, which parses it.
                mCoinBalance = coin.getData();
                checkCoinEnough();
                mConfirmOrderView.setCoinBalance(coin.getData());
            }

            @Override
            public void onError(int code, String error) {
                mConfirmOrderView.showToast(error);
            }
        });
    }
}
