/*
 * Shows at most the first three newest courses from a home-page list. Each row has a cover, title,
 * lecturer, position, price, original price and a video or audio badge. onBindViewHolder fills the
 * row and attaches a click listener. The listener reads the entry again at the holder's layout
 * position and routes by parent_id and course_type to the course information screen or the audio
 * course screen. Several fields are overwritten on every bind, so they reflect only the last row
 * bound. The class also exposes a course-id callback interface and its setter.
 */
package com.renvovia.app.module.home.toclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.HomeBean;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;

import java.util.List;

/**
 * 最新课程
 */
public class HomenewCourseAdapter extends RecyclerView.Adapter<HomenewCourseAdapter.MyViewHolder> {

    private Context context;
    private View view;
    private String sign;
    /**
     * Set on each bind to the entry being bound; the click handler uses its own local lookup
     * instead.
     */
    private HomeBean.DataBean.NewcourseBean newcourseBean;
    private List<HomeBean.DataBean.NewcourseBean> newcourse;
    /**
     * Written on each bind; from the line where the local of the same name is declared in
     * onBindViewHolder, that local shadows this field.
     */
    private int parent_id;
    /**
     * Holds the course_type of the most recently bound entry, which drives the badge choice for
     * that bind.
     */
    private int course_type;
    public HomenewCourseAdapter(Context context, List<HomeBean.DataBean.NewcourseBean> all) {
        this.context = context;
        this.newcourse = all;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_index_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The entry is used without a null check, so the list must not hold nulls.
        newcourseBean = newcourse.get(position);
        String xksj_img = newcourseBean.getXksj_img();
        parent_id = newcourseBean.getParent_id();
        String name = newcourseBean.getName();              //标题
        String lecturer = newcourseBean.getLecturer();      //老师
        String cover_img = newcourseBean.getCover_img();    //图片
        String position_ = newcourseBean.getPosition();     //职称
        String sale_price = newcourseBean.getSale_price();  //现价
        String ori_price = newcourseBean.getOri_price();    //原价
        int type = newcourseBean.getType();                 //类型
        int parent_id = newcourseBean.getParent_id();       //课程标识 2 独角兽
        course_type = newcourseBean.getCourse_type();   //类型
        // Only course_type 1 and 2 change the badges; other values keep the recycled row's state.
        if (course_type == 1) {
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        } else if (course_type == 2) {
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        }

        GlideApp.with(context)
                .load(cover_img)
                .into(holder.img);
        holder.title.setText(name);
        holder.name.setText(lecturer);
        holder.mes.setText(position_);
        // Builds the sale price plus the currency unit with the number enlarged. For 12 the unit
        // is found at index 2, so the 1.2x span covers 12.
        SpannableString s = new SpannableString(newcourseBean.getSale_price() + "金谷粒");
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.toString().indexOf("金"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Type 0 shows the free-listen label and type 1 the price; other types leave the price
        // text untouched.
        if (type == 0) {
            holder.price.setText("免费听");
        } else if (type == 1) {
            holder.price.setText(s);
        }

        holder.old_price.setText(ori_price);
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //判断是否有折扣
        if (sale_price.equals(ori_price)) {
            // Equal prices mean no discount, so the struck-through original is hidden. Otherwise
            // it is shown again, which resets a recycled row.
            holder.old_price.setVisibility(View.GONE);
        } else {
            holder.old_price.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, so the route follows the entry the row shows
                // now.
                int layoutPosition = holder.getLayoutPosition();
                HomeBean.DataBean.NewcourseBean newcourseBean = newcourse.get(layoutPosition);
                Bundle bundle = new Bundle();
                bundle.putInt("cid", newcourseBean.getId());
                if (newcourseBean.getParent_id() == 1 || newcourseBean.getParent_id() == 2) {
                    if (newcourseBean.getCourse_type() == 1) {
                        // Video under parent_id 1 or 2 goes to the information screen; the sign is
                        // 1 for parent_id 2 and 2 for parent_id 1.
                        bundle.putString("sign", newcourseBean.getParent_id() == 2 ? "1" : "2");
                        IntentUtils.getIntents().Intent(context, UnicornCourseInformationActivity.class, bundle);
                    } else if (newcourseBean.getCourse_type() == 2) {
                        Intent intent = new Intent(context, FMCourseMainActivity.class);
                        intent.putExtra("courseId", String.valueOf(newcourseBean.getId()));
                        // Here audiotype is the parent_id itself as a String, so parent_id 1 sends
                        // 1 and parent_id 2 sends 2, rather than an FMClassData constant as in the
                        // FM branch.
                        intent.putExtra("audiotype",
                                String.valueOf(newcourseBean.getParent_id()));
                        context.startActivity(intent);
                    }
                } else if (newcourseBean.getParent_id() == 3) {
                    // parent_id 3 always opens the FM audio type; any other parent_id makes the
                    // tap do nothing.
                    Intent intent = new Intent(context, FMCourseMainActivity.class);
                    intent.putExtra("courseId", String.valueOf(newcourseBean.getId()));
                    intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three; the list must be non-null.
        return newcourse.size() <= 3 ? newcourse.size() : 3;
    }

    //定义一个接口的一个方法
    public interface onCourseidListener2 {
        void onCourseidSuccess2(int cid);
    }

    onCourseidListener2 listener;

    /**
     * Stores the callback for the course-id interface; a later call replaces the earlier one.
     */
    public void setOnCourseidListener2(onCourseidListener2 listener) {
        this.listener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;
        TextView name;
        TextView mes;
        TextView price;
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
