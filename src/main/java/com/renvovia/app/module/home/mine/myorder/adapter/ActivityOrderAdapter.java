/*
 * Shows a list of activity orders in rows of item_course_order, one row per entry of the caller's
 * list. Each row shows the activity's picture, name, organizer and the amount. The order status
 * picks the label and the buttons. An unpaid order gets a pay button that opens PaymentActivity
 * and a cancel button that posts the order id. A cancel reply of "ok" sets the status to -1 and
 * rebinds every row. Tapping a row opens OrderDetailsBActivity with the order id. All click
 * handlers read the order at the holder's current layout position when clicked, not the position
 * it was bound at.
 */
package com.renvovia.app.module.home.mine.myorder.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.ActivityOrderBean;
import com.renvovia.app.model.entity.CancelCourseOrdersBean;
import com.renvovia.app.module.home.mine.myorder.adapter.OrderDetailsBActivity;
import com.renvovia.app.module.payment.PaymentActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.List;
import java.util.TreeMap;

public class ActivityOrderAdapter extends RecyclerView.Adapter<ActivityOrderAdapter.MyViewHolder> {
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    private List<ActivityOrderBean.DataBean> dataActivity;
    private Context context;
    /**
     * Shared by every bind call; it holds the activity of whichever row was bound last.
     */
    private ActivityOrderBean.DataBean.ActivityBean activity;
    /**
     * Replaced with a fresh map on each cancel click.
     */
    private TreeMap<String, String> mMap;


    /**
     * The adapter keeps the caller's list itself, so entries changed here, such as a cancelled
     * status, are seen by the caller too.
     */
    public ActivityOrderAdapter(List<ActivityOrderBean.DataBean> dataActivity, Context context) {
        this.dataActivity = dataActivity;
        this.context = context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        view = LayoutInflater.from(context).inflate(R.layout.item_course_order, parent, false);

        return new ActivityOrderAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final ActivityOrderBean.DataBean bean = dataActivity.get(position);
        activity = bean.getActivity();
        // An order without an activity is bound all the same, with no picture, name or organizer,
        // so a recycled row keeps nothing of the order it showed before.
        if (activity == null) {
            activity = new ActivityOrderBean.DataBean.ActivityBean();
        }
        //加载图片

        GlideApp.with(context).asDrawable().load(activity.getAvatar()).placeholder(R.drawable.loading_heng).into(holder.courseIv);
        holder.title.setText(activity.getName());
        // A null organizer gives empty text instead of the label followed by "null".
        holder.name.setText(activity.getOrganizer() == null ? "" : "主办单位:" + activity.getOrganizer());
        holder.pay.setText("金额:" + dataActivity.get(position).getPay() + "元");
        // Status values other than -1, 0 and 1 fall to default and set neither the label nor the
        // buttons, so a recycled row keeps what it showed before.
        int status = bean.getStatus();

        switch (status) {
            case -1:
                holder.tv.setText("已取消");
                holder.btn.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                break;
            case 0:
                holder.tv.setText("未支付");
                holder.btn.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setText("去支付");
                holder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Reading the order at click time keeps the right one if rows above were
                        // added or removed after binding.
                        ActivityOrderBean.DataBean dataBean = dataActivity.get(holder.getLayoutPosition());
                        bundle.putString("pay", dataBean.getPay());
                        bundle.putString("name", dataBean.getActivity() == null ? "" : dataBean.getActivity().getName());
                        // The "id" key carries the fixed value 2, not the order id; the order
                        // itself travels as out_trade_no.
                        bundle.putInt("id", 2);
                        bundle.putString("out_trade_no", dataBean.getOrder_num());
                        bundle.putLong("create_time", dataBean.getCreate_time());
                        // Started from the application context rather than the row's context.
                        IntentUtils.getIntents().Intent(App.appContext, PaymentActivity.class, bundle);
                    }
                });

                holder.btn.setText("取消订单");
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMap = new TreeMap<>();
                        final ActivityOrderBean.DataBean dataBean = dataActivity.get(holder.getLayoutPosition());
                        // The order id is sent as a string form field, e.g. id 15 becomes "15".
                        mMap.put("id", String.valueOf(dataBean.getId()));
                        OkHttpUtils.getInstance().post("http://api.example/api/v1/cancleActivityOrder", mMap, new HttpCallback<CancelCourseOrdersBean>() {

                            @Override
                            public void onSuccess(CancelCourseOrdersBean result) {
                                String msg = result.getMsg();
                                // Only a reply of exactly "ok" marks the order as cancelled and
                                // binds the list again. Any other message, or onError, leaves it
                                // unchanged.
                                if (msg.equals("ok")) {
                                    // Changes the list entry in place; the full rebind then takes
                                    // the -1 branch for this row and hides both buttons.
                                    dataBean.setStatus(-1);
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        });
                    }
                });
                break;
            case 1:
                holder.tv.setText("已支付");
                holder.btn.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                break;
            default:
                break;

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转购买详情页面
                Bundle bundle=new Bundle();
                // The order id goes as a string under the key "classID".
                bundle.putString("classID",String.valueOf(dataActivity.get(holder.getLayoutPosition()).getId()));

                IntentUtils.getIntents().Intent(v.getContext(), OrderDetailsBActivity.class, bundle);


            }
        });


    }

    @Override
    public int getItemCount() {

        // A null list shows zero rows instead of failing.
        return dataActivity == null ? 0 : dataActivity.size();
    }


    /**
     * Looks up each row's views once by id, so binding only sets their contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView courseIv;
        TextView title;
        TextView name;
        TextView pay;
        Button btn;
        Button btn2;
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            courseIv = itemView.findViewById(R.id.mycourse_lv_iv);
            title = itemView.findViewById(R.id.mycourse_lv_title);
            name = itemView.findViewById(R.id.mycourse_lv_name);
            pay = itemView.findViewById(R.id.mycourse_lv_pay);
            btn = itemView.findViewById(R.id.btn);
            btn2 = itemView.findViewById(R.id.btn2);
            tv = itemView.findViewById(R.id.tv);
        }
    }


}
