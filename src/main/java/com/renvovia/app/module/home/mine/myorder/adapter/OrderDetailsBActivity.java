/*
 * Shows the details of one activity order, fetched by the "classID" extra, and offers a pay button
 * while the order is unpaid. initView sets up the title bar and the labels, then sends one GET
 * request whose onSuccess fills the bound fields and the views found in onCreate. An error leaves
 * the value fields empty and shows nothing. Unlike the course screen, the pay button goes to
 * PaymentActivity and closes this screen, and the title-bar back icon only finishes it.
 */
package com.renvovia.app.module.home.mine.myorder.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.OrderDetailsBBean;
import com.renvovia.app.module.payment.PaymentActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述:订单详细  用于活动
 */
public class OrderDetailsBActivity extends BaseActivity {
    private int status;
    private View view;
    /**
     * Last response body, kept because the pay button's listener reads it when clicked.
     */
    private OrderDetailsBBean.DataBean data;
    private ImageView courseIv;
    private TextView title, name, pay, tv;
    private Button btn2;
    private Map<String, String> mMap;
    private String classID;
    /**
     * The order's single activity; the course-named image and text views are reused to show it.
     */
    private OrderDetailsBBean.DataBean.ActivityBean activity;

    @BindView(R.id.details_d)
    TextView detailsD;
    @BindView(R.id.details_tv_d)
    TextView detailsTvD;
    @BindView(R.id.details_e)
    TextView detailsE;
    @BindView(R.id.details_tv_e)
    TextView detailsTvE;
    @BindView(R.id.details_price)
    TextView detailsPrice;
    @BindView(R.id.details_tv_price)
    TextView detailsTvPrice;
    @BindView(R.id.details_s)
    TextView detailsS;
    @BindView(R.id.details_tv_s)
    TextView detailsTvS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views that the binding class does not cover: the image, title, organiser, amount, status
        // text and pay button.
        courseIv = findViewById(R.id.details_lv_iv);
        title = findViewById(R.id.details_lv_title);
        name = findViewById(R.id.details_lv_name);
        pay = findViewById(R.id.details_lv_pay);
        tv = findViewById(R.id.details_tv);
        btn2 = findViewById(R.id.details_btn2);
    }

    @Override
    protected void initView() {
        new TitleXML(this, "订单详情", true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        // The title-bar back icon only finishes this screen. No order list is
                        // opened, and there is no onBackPressed override here.
                        finish();
                    }
                });

        // The starting Intent must carry extras, or getExtras returns null and this line throws. A
        // missing key puts "null" into the URL.
        classID = getIntent().getExtras().getString("classID");

        detailsPrice.setText("支付金额：");
        detailsD.setText("订单编号：");
        detailsE.setText("创建时间：");

        //订单信息
        OkHttpUtils.getInstance().get("https://orders.example/api/v1/activityOrder/" + classID, null, new HttpCallback<OrderDetailsBBean>() {
            @Override
            public void onSuccess(OrderDetailsBBean orderDetailsBBean) {

                data = orderDetailsBBean.getData();
                detailsTvD.setText(data.getOrder_num());
                // create_time must be a decimal integer string for Long.valueOf; otherwise
                // NumberFormatException is thrown.
                detailsTvE.setText(TimeUtils.getDateTimeFromMillisecond(Long.valueOf(data.getCreate_time())));
                detailsTvPrice.setText(data.getPay() + "元");

                // Without an activity object only the three top rows are set, and the status text
                // and button are left untouched.
                if (data.getActivity() != null) {
                    activity = data.getActivity();
                    // The image comes from the activity's avatar field, and the organiser line is
                    // fixed text.
                    Glide.with(App.appContext).load(activity.getAvatar()).into(courseIv);
                    title.setText(activity.getName());
                    name.setText("主办单位:示例平台");
                    pay.setText("金额:" + data.getPay() + "元");

                    mMap = new TreeMap<String, String>();
                    mMap.put("id", String.valueOf(data.getId()));
                    // -1 is cancelled, 0 is unpaid and 1 is completed; other values leave the
                    // status text and button as they were.
                    status = data.getStatus();
                    if (status == -1) {
                        tv.setText("已取消");
                        btn2.setVisibility(View.GONE);

                    } else if (status == 0) {
                        tv.setText("未支付");
                        btn2.setVisibility(View.VISIBLE);

                        btn2.setText("立即支付");
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // Builds the PaymentActivity extras: a fixed id of 2, the city id,
                                // name, order number, amount and the creation time as a date
                                // string. city_id goes through Integer.valueOf, so a value that is
                                // not numeric throws NumberFormatException when clicked.
                                bundle.putInt("id", 2);
                                bundle.putInt("cityId", Integer.valueOf(data.getActivity().getCity_id()));
                                bundle.putString("name", data.getActivity().getName());
                                bundle.putString("out_trade_no", data.getOrder_num());
                                bundle.putString("pay", data.getPay());
                                bundle.putString("create_time", TimeUtils.getDateFromMillisecond2Str(data.getCreate_time()));
                                IntentUtils.getIntents().Intent(OrderDetailsBActivity.this, PaymentActivity.class, bundle);
                                // This screen finishes as soon as payment is started, unlike the
                                // course screen, which stays open.
                                finish();
                            }
                        });
                    } else if (status == 1) {
                        tv.setText("已完成");
                        btn2.setVisibility(View.GONE);

                        if (tv.getText().equals("已完成")) {
                            // The pay-time row is filled only for completed orders; pay_time must
                            // parse as a long, like create_time.
                            detailsS.setText("支付时间 :");
                            detailsTvS.setText(TimeUtils.getDateTimeFromMillisecond(Long.valueOf(data.getPay_time())));
                        } else {
                            detailsS.setText("");
                            detailsTvS.setText(null);
                        }
                    }
                }
            }

            // Errors are ignored: no message is shown and the value fields stay empty.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    protected int getLayoutId() {
        // This layout is shared with OrderDetailsActivity, so the same view IDs are bound.
        return R.layout.activity_order_details;
    }


}
