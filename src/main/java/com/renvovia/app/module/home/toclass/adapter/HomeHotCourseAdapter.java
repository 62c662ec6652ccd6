/*
 * Shows at most the first three recommended courses from a home-page list. Each row has a cover,
 * title, lecturer, lecturer position, a price line and a video or audio badge. onBindViewHolder
 * fills the row from the entry at the bound position. Its click listener looks the entry up again
 * by the holder's layout position when tapped, then routes by parent_id and course_type to either
 * the course information screen or the audio course screen. The list is kept by reference, not
 * copied.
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

public class HomeHotCourseAdapter extends RecyclerView.Adapter<HomeHotCourseAdapter.MyViewHolder> {

    private Context context;
    private View view;
    private String sign;
    /**
     * Overwritten on every bind with the entry being bound, so it only holds the most recent
     * bind's entry; the click handler does its own lookup instead.
     */
    private HomeBean.DataBean.RecommendcourseBean coursesBean;
    private List<HomeBean.DataBean.RecommendcourseBean> dataZ;

    public HomeHotCourseAdapter(Context context, List<HomeBean.DataBean.RecommendcourseBean> data) {
        this.context = context;
        this.dataZ = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_index_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // A null entry returns early and leaves the recycled row showing whatever it held before.
        coursesBean = dataZ.get(position);
        if (coursesBean == null) {
            return;
        }
        String cover_img = coursesBean.getCover_img();      //图片
        String name = coursesBean.getName();                //标题
        String lecturer = coursesBean.getLecturer();        //老师
        String position_ = coursesBean.getPosition();       //职称
        String sale_price = coursesBean.getSale_price();    //现价
        String ori_price = coursesBean.getOri_price();      //原价
        int type = coursesBean.getType();                   //类型
        int course_type = coursesBean.getCourse_type();     //类型
        // Only course_type 1 (video) and 2 (audio) change the badges; any other value keeps the
        // badge visibility the recycled view already had.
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
        // Appends the currency unit to the sale price and enlarges only the number. For sale price
        // 99 the text is 99金谷粒; indexOf finds the unit at 2, so the 1.2x span covers characters 0
        // and 1.
        SpannableString s = new SpannableString(coursesBean.getSale_price() + "金谷粒");
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.toString().indexOf("金"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Type 0 shows the free-listen label and type 1 shows the priced text; for any other type
        // the price view is not written.
        if (type == 0) {
            holder.price.setText("免费听");
        } else if (type == 1) {
            holder.price.setText(s);
        }

        holder.old_price.setText(ori_price);
        // setFlags replaces all paint flags with strike-through alone rather than adding it to the
        // existing ones.
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //判断是否有折扣
        if (sale_price.equals(ori_price)) {
            // Equal prices mean no discount, so the struck-through original is hidden; sale_price
            // must be non-null for equals to run.
            holder.old_price.setVisibility(View.GONE);
        } else {
            holder.old_price.setVisibility(View.VISIBLE);
        }

        // parent_id: 1 讲堂, 2 独角兽, 3 FM
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the tap resolves to the entry the row shows
                // now even if it moved after binding.
                int layoutPosition = holder.getLayoutPosition();
                HomeBean.DataBean.RecommendcourseBean courseBean = dataZ.get(layoutPosition);
                Bundle bundle = new Bundle();
                bundle.putInt("cid", courseBean.getId());
                if (courseBean.getParent_id() == 1 || courseBean.getParent_id() == 2) {
                    if (courseBean.getCourse_type() == 1) {
                        // The sign is 1 for parent_id 2 and 2 for parent_id 1, and it travels in
                        // the Bundle together with cid.
                        bundle.putString("sign", courseBean.getParent_id() == 2 ? "1" : "2");
                        IntentUtils.getIntents().Intent(context, UnicornCourseInformationActivity.class, bundle);
                    } else if (courseBean.getCourse_type() == 2) {
                        // Audio courses skip the Bundle and pass the id as a String extra. The
                        // audiotype comes from parent_id: 1 maps to the lecture-hall constant and
                        // 2 to the unicorn one.
                        Intent intent = new Intent(context, FMCourseMainActivity.class);
                        intent.putExtra("courseId", String.valueOf(courseBean.getId()));
                        intent.putExtra("audiotype", courseBean.getParent_id() == 1 ? FMClassData.AUDIO_TYPE_LECTURE_HALL : FMClassData.AuDIO_TYPE_UNICORN);
                        context.startActivity(intent);
                    }
                } else if (courseBean.getParent_id() == 3) {
                    Intent intent = new Intent(context, FMCourseMainActivity.class);
                    intent.putExtra("courseId", String.valueOf(courseBean.getId()));
                    intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                    context.startActivity(intent);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Caps the count at three, so a list of five entries shows three rows and a list of two
        // shows two.
        return dataZ.size() <= 3 ? dataZ.size() : 3;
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
