/*
 * Shows the details of one course order, fetched by the "classID" extra, and offers a pay button
 * while the order is unpaid. initView sets up the title bar and the fixed labels, then sends one
 * GET request; onSuccess fills both the bound fields and the views looked up in onCreate, so those
 * lookups must be done before a response arrives. The order status chooses the status text and
 * whether the button shows, and the button passes the order data on to ConfirmOrderActivity. Both
 * the title-bar back icon and the back key open MyOrderActivity and finish this screen.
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
import com.renvovia.app.model.entity.OrderDetailsBean;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.home.mine.myorder.MyOrderActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述:订单详细  用于课程
 */
public class OrderDetailsActivity extends BaseActivity {
    /**
     * Status from the last response; this screen handles only -1, 0 and 1.
     */
    private int status;
    private View view;
    /**
     * Last response body, kept as a field because the pay button's click listener reads it after
     * onSuccess has returned.
     */
    private OrderDetailsBean.DataBean data;
    private ImageView courseIv;
    private TextView title, name, pay, tv;
    private Button btn2;
    private Map<String, String> mMap;
    private String classID;
    /**
     * The order's first course; it is the only course shown, even when the list holds more.
     */
    private OrderDetailsBean.DataBean.CourseBean courseBean;

    /**
     * Label and value pairs: D is the order number, E the creation time, price the amount paid and
     * S the pay time. Each label view is followed by its value view.
     */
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

        // These views are not covered by the binding class, so they are found by ID here: the
        // course image, title, lecturer, amount, status text and pay button.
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
                        // The title-bar back icon opens the order list again and then finishes,
                        // the same way the back key does.
                        IntentUtils.getIntents().Intent(OrderDetailsActivity.this, MyOrderActivity.class, null);
                        finish();
                    }
                });

        // The starting Intent must carry extras, because getExtras returns null without them and
        // this line then throws. If the "classID" key is missing the value is null, and the URL
        // below ends in "null".
        classID = getIntent().getExtras().getString("classID");

        // The labels are set before the request, so they still show if it fails. onError shows
        // the message and leaves every value field empty.
        detailsPrice.setText("支付金额：");
        detailsD.setText("订单编号：");
        detailsE.setText("创建时间：");

        //订单信息
        OkHttpUtils.getInstance().get("https://orders.example/api/v1/courseOrder/" + classID, null, new HttpCallback<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean orderDetailsBean) {

                data = orderDetailsBean.getData();
                detailsTvD.setText(data.getOrder_num());
                // create_time is a string that is read with Long.valueOf, so it must be a decimal
                // integer or NumberFormatException is thrown. For example, "1500000000000" becomes
                // the long 1500000000000, which TimeUtils then formats.
                detailsTvE.setText(TimeUtils.getDateTimeFromMillisecond(Long.valueOf(data.getCreate_time())));
                // The amount is shown as it arrives plus a unit, so "99.00" shows as "99.00元".
                detailsTvPrice.setText(data.getPay() + "元");

                // The course block, status and pay button are filled only when the course list is
                // present and not empty; otherwise only the three top rows get values.
                if (data.getCourse() != null) {
                    if (data.getCourse().size() != 0) {
                        courseBean = data.getCourse().get(0);
                        // For sub_type 1 the screen shows a fixed drawable and the platform title
                        // with an empty lecturer line, in place of the course's cover, name and
                        // lecturer.
                        if (data.getSub_type() == 1) {
                            courseIv.setImageResource(R.drawable.loading_heng);
                            title.setText("示例平台·商学院");
                            name.setText(null);
                        } else {
                            Glide.with(App.appContext).load(courseBean.getCover_img()).into(courseIv);
                            title.setText(courseBean.getName());
                            name.setText("主讲人:" + courseBean.getLecturer());
                        }

                        pay.setText("金额:" + data.getPay() + "元");

                        mMap = new TreeMap<String, String>();
                        mMap.put("id", String.valueOf(data.getId()));
                        // -1 is cancelled, 0 is unpaid and 1 is completed. Any other value leaves
                        // the status text and the button untouched.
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
                                    // Builds the extras for ConfirmOrderActivity. sub_type 1 sends
                                    // a fixed name and lecturer with an empty avatar and position;
                                    // other types send the first course's fields. courseid is
                                    // always empty. This screen is not finished here.
                                    Bundle bundle = new Bundle();
                                    if (data.getSub_type() == 1) {
                                        bundle.putString("name", "示例平台商学院");
                                        bundle.putString("lecturer", "示例平台特约讲师");
                                        bundle.putString("avatar", "");
                                        bundle.putString("position", "");
                                    } else {
                                        bundle.putString("name", data.getCourse().get(0).getName());
                                        bundle.putString("lecturer", data.getCourse().get(0).getLecturer());
                                        bundle.putString("avatar", data.getCourse().get(0).getAvatar());
                                        bundle.putString("position", data.getCourse().get(0).getPosition());
                                    }
                                    bundle.putString("orderId", data.getId());
                                    bundle.putString("price", data.getPay());
                                    bundle.putString("ordernum", data.getOrder_num());
                                    bundle.putString("courseid", "");
                                    IntentUtils.getIntents().Intent(OrderDetailsActivity.this, ConfirmOrderActivity.class, bundle);
                                }
                            });
                        } else if (status == 1) {
                            tv.setText("已完成");
                            btn2.setVisibility(View.GONE);

                            if (tv.getText().equals("已完成")) {
                                // The pay-time row is filled only for completed orders. pay_time
                                // is parsed the same way as create_time.
                                detailsS.setText("支付时间 :");
                                detailsTvS.setText(TimeUtils.getDateTimeFromMillisecond(Long.valueOf(data.getPay_time())));
                            } else {
                                detailsS.setText("");
                                detailsTvS.setText(null);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only the message is shown, as a toast; code is not used. The value fields stay
                // empty.
                ToastUtil.showShort(OrderDetailsActivity.this, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling runs, the order list is opened the same way as from the
        // title-bar icon.
        super.onBackPressed();
        IntentUtils.getIntents().Intent(this, MyOrderActivity.class, null);
        finish();
    }

    @Override
    protected int getLayoutId() {
        // This layout is shared with OrderDetailsBActivity, so both screens bind the same IDs.
        return R.layout.activity_order_details;
    }


}
