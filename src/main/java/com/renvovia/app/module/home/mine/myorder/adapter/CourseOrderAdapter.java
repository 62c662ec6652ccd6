/*
 * Shows a list of course orders in rows of item_course_order, taking each order's first course for
 * the picture, name and lecturer. The order status picks the label and the buttons. An unpaid
 * order offers a pay button that opens ConfirmOrderActivity with the course and order details. It
 * also offers a cancel button that posts the order id; a reply of "ok" sets the status to -1 and
 * rebinds every row. Tapping a row opens OrderDetailsActivity with the order id. Click handlers
 * look the order up again at the holder's current layout position, so they act on the row as it
 * stands when clicked.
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

import com.bumptech.glide.Glide;
import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.CancelCourseOrdersBean;
import com.renvovia.app.model.entity.CourseOrderBean;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.home.mine.myorder.adapter.OrderDetailsActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CourseOrderAdapter extends RecyclerView.Adapter<CourseOrderAdapter.MyViewHolder> {

    /**
     * The caller's list itself; status changes made on cancel are written into its entries.
     */
    private List<CourseOrderBean.DataBean> data;
    private Context context;
    private View view;
    /**
     * Shared by every bind call; after binding it holds the first course of the last bound row
     * only.
     */
    private CourseOrderBean.DataBean.CourseBean courseBean;
    /**
     * Also shared across binds; it is only used inside the bind that sets it.
     */
    private int status;
    /**
     * Replaced with a fresh map on each cancel click.
     */
    private Map<String, String> mMap;

    public CourseOrderAdapter(List<CourseOrderBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_course_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final CourseOrderBean.DataBean bean = data.get(position);
        // A null order or one with no courses returns before any view is set, so a recycled row
        // keeps the previous order's text and listeners.
        if (bean == null || bean.getCourse().size() <= 0) {
            return;
        }
        // Only the first course is shown; an order with three courses shows just the first, and a
        // null first course also skips binding.
        courseBean = bean.getCourse().get(0);
        if(courseBean == null){
            return;
        }
        //加载图片
        Glide.with(context).load(courseBean.getCover_img()).into(holder.courseIv);
        holder.title.setText(courseBean.getName());
        holder.name.setText("主讲人:" + courseBean.getLecturer());
        // getPay must not be null here, since concat is called on it; a pay of "99" shows as
        // "99元/套".
        holder.pay.setText(bean.getPay().concat("元/套"));
        status = bean.getStatus();

        // Values other than -1, 0 and 1 fall to default and change neither label nor buttons.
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
                        // The order and its first course are read again at click time rather than
                        // taken from the courseBean field, which may by then belong to another
                        // row.
                        CourseOrderBean.DataBean order = data.get(holder.getLayoutPosition());
                        CourseOrderBean.DataBean.CourseBean courseBean = order.getCourse().get(0);
                        bundle.putString("name", courseBean.getName());
                        bundle.putString("position", courseBean.getPosition());
                        bundle.putString("lecturer", courseBean.getLecturer());
                        bundle.putString("avatar", courseBean.getCover_img());
                        // getId already returns a String, so it is passed as is; the cancel call
                        // below still wraps it with String.valueOf.
                        bundle.putString("orderId", order.getId());
                        bundle.putString("price", order.getPay());
                        bundle.putString("ordernum", order.getOrder_num());
                        bundle.putString("courseid", String.valueOf(courseBean.getId()));
                        // Started from the application context rather than the row's context.
                        IntentUtils.getIntents().Intent(App.context, ConfirmOrderActivity.class, bundle);
                    }
                });
                holder.btn.setText("取消订单");
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMap = new TreeMap<>();
                        final CourseOrderBean.DataBean dataBean = data.get(holder.getLayoutPosition());
                        // The order id is the only form field sent with the cancel request.
                        mMap.put("id", String.valueOf(dataBean.getId()));
                        OkHttpUtils.getInstance().post("http://api.example/api/v1/cancleCourseOrder", mMap, new HttpCallback<CancelCourseOrdersBean>() {

                            @Override
                            public void onSuccess(CancelCourseOrdersBean result) {
                                String msg = result.getMsg();
                                // Only a reply of exactly "ok" marks the order as cancelled and
                                // binds the list again. onError leaves it as it was.
                                if (msg.equals("ok")) {
                                    // Updates the entry in place; the full rebind then takes the
                                    // -1 branch for this row and hides both buttons.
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
                // The order id, not the course id, goes under the key "classID".
                bundle.putString("classID",data.get(holder.getLayoutPosition()).getId());
                IntentUtils.getIntents().Intent(v.getContext(), OrderDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Finds the row's views once by id, so each bind only fills them in.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView courseIv;
        private TextView title;
        private TextView name;
        private TextView pay;
        private Button btn;
        private Button btn2;
        private TextView tv;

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
