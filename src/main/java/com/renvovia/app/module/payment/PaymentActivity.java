/*
 * Lets the user pay an order amount passed in the intent with Alipay or WeChat Pay, and shows a
 * minute:second countdown. initView reads the order extras, shows the amount and starts a
 * background thread that posts a tick to timeHandler every second. computeTime then updates the
 * shared minute and second fields on the main thread. The pay button asks the server for signed
 * payment data for the chosen method and hands it to the matching SDK. The Alipay result comes
 * back through mHandler, which either opens a success screen chosen by the static id or closes the
 * activity.
 */
package com.renvovia.app.module.payment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvovia.app.R;
import com.renvovia.app.activity.SuccessfulActivity;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.AlipayBean;
import com.renvovia.app.model.entity.PayCallbackBean;
import com.renvovia.app.model.entity.WXZFBean;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.zf.PayResult;

import java.util.Map;
import java.util.TreeMap;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.payment_time)
    TextView paymentTime;//倒计时
    @BindView(R.id.payment_pay)
    TextView paymentPay;//支付金额
    @BindView(R.id.payment_alipay_tv)
    TextView paymentAlipayTv;//支付宝
    @BindView(R.id.payment_alipay_iv)
    ImageView paymentAlipayIv;//支付宝
    @BindView(R.id.payment_wechat_tv)
    TextView paymentWechatTv;//微信
    @BindView(R.id.payment_wechat_iv)
    ImageView paymentWechatIv;//微信
    @BindView(R.id.payment_btn)
    TextView paymentBtn;//确认支付按钮

    //1:支付宝支付  2：微信支付
    private int method = 1;

    /**
     * Static, so mHandler reads the value set by the most recent initView when the Alipay result
     * arrives. On success, a value other than 1 or 2 shows the toast but neither opens a screen
     * nor finishes.
     */
    public static int id;//1:线下培训继续付款  2：农产品详情（字符串传输）

    private IWXAPI api;//微信支付
    //支付宝支付相关参数
    private String info;
    private String pay;//支付金额
    private String name;//课程名称、产品详情
    private String courseID;//订单号

    /**
     * mMin and mSecond hold the countdown state, starting from 15:00, and are changed only by
     * computeTime on the main thread.
     */
    private long mMin = 15;//从15分开始计时
    private long mSecond = 0;
    private String min, second;
    private int cityId;//城市代码
    private String createTime;//时间戳
    private static final int SDK_PAY_FLAG = 1;//支付宝sdk

    private static final int SDK_AUTH_FLAG = 2;

    /*
     * 支付宝支付结果处理
     */
    @SuppressWarnings("deprecation")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG is handled here; messages with any other what-code are ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showShort(App.appContext, "支付成功");
                        // id chooses the follow-up screen. Value 1 opens PaymentSuccessActivity,
                        // and 2 opens SuccessfulActivity with a "content_fx" extra. Both then
                        // finish this activity, so back does not return to the payment page.
                        if(id==1){
                            //线下课程
                            IntentUtils.getIntents().Intent(App.appContext,PaymentSuccessActivity.class,null);
                            finish();
                        }else if(id==2){
                            //农产品购买
                            Bundle bundle= new Bundle();
                            bundle.putString("content_fx", "好好学农");
                            IntentUtils.getIntents().Intent(App.appContext,SuccessfulActivity.class, bundle);
                            finish();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showShort(App.appContext, "支付失败");
                        // Any other status, including a null one since TextUtils.equals returns
                        // false for it, lands here and closes the payment page.
                        finish();
                    }
                    break;
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initView() {
        new TitleXML(this,"选择付款方式",true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                });
        // getExtras() must be non-null. pay and name go straight into the request maps and the
        // on-screen text, so a missing "pay" is displayed as "¥null".
        pay=getIntent().getExtras().getString("pay");
        name=getIntent().getExtras().getString("name");
        id=getIntent().getExtras().getInt("id");
        courseID=getIntent().getExtras().getString("out_trade_no");
        // For id 1 the countdown text is hidden, but startRun below still runs and keeps updating
        // the hidden view.
        if (id == 1) {
            //线下培训
            paymentTime.setVisibility(View.GONE);
        } else if (id == 2) {
            //农产品
            cityId=getIntent().getExtras().getInt("cityId",0);
            // Both extras fall back to 0 and "0" when the caller does not supply them.
            createTime=getIntent().getExtras().getString("create_time","0");
            paymentTime.setVisibility(View.VISIBLE);
        }
        paymentPay.setText("¥" + pay);
        startRun();//倒计时
    }

    @OnClick({R.id.payment_alipay_iv, R.id.payment_wechat_iv, R.id.payment_btn})
    public void onViewClicked(View view) {
        // The two icon cases only set method and move the highlight: the chosen option gets dark
        // text and the xdui image, the other gets grey text and mdui. Nothing is sent until
        // payment_btn is clicked.
        switch (view.getId()) {
            case R.id.payment_alipay_iv://支付宝支付
                method = 1;
                paymentAlipayTv.setTextColor(Color.parseColor("#333333"));
                paymentAlipayIv.setImageResource(R.mipmap.xdui);
                paymentWechatTv.setTextColor(Color.parseColor("#999999"));
                paymentWechatIv.setImageResource(R.mipmap.mdui);
                break;
            case R.id.payment_wechat_iv://微信支付方式
                method = 2;
                paymentAlipayTv.setTextColor(Color.parseColor("#999999"));
                paymentAlipayIv.setImageResource(R.mipmap.mdui);
                paymentWechatTv.setTextColor(Color.parseColor("#333333"));
                paymentWechatIv.setImageResource(R.mipmap.xdui);
                break;
            case R.id.payment_btn://确认支付
                if (method == 1) {
                    //支付宝支付
                    Map<String, String> map = new TreeMap<>();
                    map.put("subject", name);
                    map.put("out_trade_no", courseID);//订单号
                    map.put("total_amount", pay);
                    OkHttpUtils.getInstance().post("http://api.example/api/v1/alipay", map, new HttpCallback<AlipayBean>() {
                        @Override
                        public void onSuccess(AlipayBean response) {
                            // The signed order string from the server is stored in info so the pay
                            // thread below can read it.
                            info = response.getData().getData();
                            // PayTask.payV2 returns its result synchronously, so it runs on a new
                            // thread. Its result map is posted to mHandler so that the toast,
                            // navigation and finish happen on the main thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PaymentActivity.this);
                                    Map<String, String> result = alipay.payV2(info, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Errors only show a toast and leave the activity open, so the user
                            // can retry or switch method.
                            ToastUtil.showShort(PaymentActivity.this, msg);
                        }
                    });
                } else if (method == 2) {
                    //微信支付
                    api = WXAPIFactory.createWXAPI(App.appContext, "YOUR_WECHAT_APP_ID", false);
                    Map<String, String> map = new TreeMap<>();
                    map.put("body", name);
                    map.put("out_trade_no",courseID);//这里订单号
                    map.put("total_fee", pay);
                    map.put("spbill_create_ip", "0.0.0.0");
                    OkHttpUtils.getInstance().post("http://api.example/api/v1/wxpay2", map, new HttpCallback<WXZFBean>() {
                        @Override
                        public void onSuccess(WXZFBean response) {
                            //开始微信支付
                            WXZFBean.DataBean dataBean = response.getData();
                            // PayReq is filled from the server's prepay data and signature, plus
                            // the constant packageValue "Sign=WXPay" and the extData "activity".
                            PayReq req = new PayReq();
                            req.appId = dataBean.getAppid();
                            req.partnerId = dataBean.getPartnerid();
                            req.prepayId = dataBean.getPrepayid();
                            req.nonceStr = dataBean.getNoncestr();
                            req.timeStamp = dataBean.getTimestamp();
                            req.packageValue = "Sign=WXPay";
                            req.extData = "activity";
                            req.sign = dataBean.getSign();
                            api.sendReq(req);
                            // The activity finishes right after sendReq, so the WeChat payment
                            // result is not received in this class.
                            finish();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtil.showShort(PaymentActivity.this, msg);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 支付成功回调
     */
    private void payCallback(String orderNumber) {
        // Posts only the order number; on success the server's data string is shown as a toast,
        // and errors show nothing.
        Map<String, String> map = new TreeMap<>();
        map.put("out_trade_no", orderNumber);
        OkHttpUtils.getInstance().post("http://api.example/api/v1/paycallback", map, new HttpCallback<PayCallbackBean>() {
            @Override
            public void onSuccess(PayCallbackBean payCallbackBean) {
                ToastUtil.showShort(App.appContext, payCallbackBean.getData());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /*
     * 启动
     */
    private boolean isRun = true;

    /**
     * Each call starts one thread that posts what=1 to timeHandler about once a second while isRun
     * is true. The sleep comes before each post, so the first tick arrives roughly one second
     * after initView.
     */
    private void startRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        // 覆写这个方法，接收消息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //启动计时
            if (paymentTime == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // computeTime runs before formatting, so the first visible value is 14:59
                    // rather than 15:00.
                    computeTime();
                    if (mMin < 10) {
                        // 更新文本内容
                        paymentTime.setText("距离支付结束仅剩" + mMin + ":" + "0" + mSecond + "，快去支付吧");
                    } else {
                        // 更新文本内容
                        paymentTime.setText("距离支付结束仅剩" + mMin + ":" + mSecond + "，快去支付吧");
                    }
                    // This pair replaces the text set just above, so only the seconds are
                    // zero-padded. For example, mMin 14 with mSecond 5 shows "14:05", and mMin 9
                    // with mSecond 30 shows "9:30".
                    if (mSecond < 10) {
                        paymentTime.setText("距离支付结束仅剩" + mMin + ":" + "0" + mSecond + "，快去支付吧");
                    } else {
                        paymentTime.setText("距离支付结束仅剩" + mMin + ":" + mSecond + "，快去支付吧");
                    }

                    break;
            }
        }
    };

    /**
     * From 15:00 the first call makes mSecond -1, so mMin drops to 14 and mSecond becomes 59. At
     * 0:00 mMin goes to -1 and is reset to 14 with mSecond 59, so the display continues at 14:59
     * instead of stopping.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                // 倒计时结束，从14分重新开始
                mMin = 14;
            }
        }
    }

}
