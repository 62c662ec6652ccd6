/*
 * Binds a list of course entries of mixed origin into activity_index_item cards. The price and
 * text fields are bound the same way as in the search adapters, but the video and audio badges are
 * never set here. A tap is routed first by parent_id and then by course_type. Parent 1 or 2 opens
 * UnicornCourseInformationActivity for course type 1 and FMCourseMainActivity for course type 2.
 * Parent 3 always opens FMCourseMainActivity with AUDIO_TYPE_FM. Any other parent_id makes the tap
 * do nothing.
 */
package com.renvovia.app.module.home.toclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.TjCourseBean;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;

import java.util.List;

public class TjCourseAdapter extends RecyclerView.Adapter<TjCourseAdapter.MyViewHolder> {
    private View view;
    private Context context;
    private List<TjCourseBean.DataBean> data;
    /**
     * Scratch copy of the item being bound, overwritten on each onBindViewHolder call; the click
     * handler fetches its own item.
     */
    private TjCourseBean.DataBean dataBean;
    private String sign;

    public TjCourseAdapter(Context context, List<TjCourseBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_index_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        dataBean = data.get(position);
        String cover_img = dataBean.getCover_img();
        String name = dataBean.getName();
        String lecturer = dataBean.getLecturer();
        String lecturerPosition = dataBean.getPosition();
        String sale_price = dataBean.getSale_price();
        String ori_price = dataBean.getOri_price();
        int type = dataBean.getType();
        GlideApp.with(context)
                .load(cover_img)
                .into(holder.img);
        holder.title.setText(name);
        holder.name.setText(lecturer);
        holder.mes.setText(lecturerPosition);
        // Worked example: a sale price of "39" gives "39金谷粒". indexOf("金") is 2, so the two digits
        // are drawn 1.2 times larger than the suffix. getSale_price must not return null here.
        String price = dataBean.getSale_price().concat("金谷粒");
        SpannableString sp1 = new SpannableString(price);
        sp1.setSpan(new RelativeSizeSpan(1.2f), 0, sp1.toString().indexOf("金"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Type 0 shows a fixed label and type 1 the spanned price; other types keep the text from
        // the view's previous bind.
        if (type == 0) {
            holder.price.setText("免费听");
        } else if (type == 1) {
            holder.price.setText(sp1);
        }
        holder.old_price.setText(ori_price);
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The old price is hidden only when the two strings are exactly equal, for example "39"
        // and "39". Otherwise it stays visible with the strike-through set above.
        if (sale_price.equals(ori_price)){
            holder.old_price.setVisibility(View.GONE);
        } else {
            holder.old_price.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time, so the course opened is the one the row
                // currently shows.
                int layoutPosition = holder.getLayoutPosition();
                TjCourseBean.DataBean dataBean = data.get(layoutPosition);
                Bundle bundle = new Bundle();
                bundle.putInt("cid", dataBean.getId());
                // Routing table: parent 1 with course type 1 opens the course page with sign "2",
                // and with course type 2 opens FMCourseMainActivity with AUDIO_TYPE_LECTURE_HALL.
                // Parent 2 with course type 1 uses sign "1", and with course type 2 uses
                // AuDIO_TYPE_UNICORN. Other course types under parent 1 or 2 do nothing.
                if (dataBean.getParent_id() == 1 || dataBean.getParent_id() == 2) {
                    if (dataBean.getCourse_type() == 1) {
                        // parent_id 2 maps to sign "1" and parent_id 1 maps to sign "2"; only
                        // those two values reach this line.
                        bundle.putString("sign", dataBean.getParent_id() == 2 ? "1" : "2");
                        IntentUtils.getIntents().Intent(context, UnicornCourseInformationActivity.class, bundle);
                    } else if (dataBean.getCourse_type() == 2) {
                        Intent intent = new Intent(context, FMCourseMainActivity.class);
                        intent.putExtra("courseId", String.valueOf(dataBean.getId()));
                        // Here parent_id is known to be 1 or 2, so the ternary selects
                        // LECTURE_HALL for 1 and AuDIO_TYPE_UNICORN for 2.
                        intent.putExtra("audiotype", dataBean.getParent_id() == 1?FMClassData.AUDIO_TYPE_LECTURE_HALL:FMClassData.AuDIO_TYPE_UNICORN);
                        context.startActivity(intent);
                    }
                } else if (dataBean.getParent_id() == 3){
                    Intent intent = new Intent(context, FMCourseMainActivity.class);
                    intent.putExtra("courseId", String.valueOf(dataBean.getId()));
                    intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                    context.startActivity(intent);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the search adapters, this calls size() directly, so data must be non-null from
        // construction on.
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView name;
        private TextView mes;
        private TextView price;
        TextView old_price;
        TextView video;
        TextView audio;
        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.hotcourse_rv_img);
            title = itemView.findViewById(R.id.less_rv_title);
            name = itemView.findViewById(R.id.less_rv_name);
            mes = itemView.findViewById(R.id.less_rv_mes);
            price = itemView.findViewById(R.id.less_rv_price);
            old_price = itemView.findViewById(R.id.less_rv_old_price);
            video = itemView.findViewById(R.id.hotcourse_rv_type_video);
            audio = itemView.findViewById(R.id.hotcourse_rv_type_audio);
        }
    }
}
