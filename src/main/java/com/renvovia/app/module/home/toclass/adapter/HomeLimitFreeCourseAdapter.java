/*
 * Shows at most three limited-free courses from a home-page list. Rows use the same layout as the
 * other home course lists: cover, title, lecturer, position, price, original price and a video or
 * audio badge. Binding reads the entry at the bound position. A tap reads the entry again at the
 * holder's current layout position and routes by parent_id and course_type to the course
 * information screen or the audio course screen. The list may be null, and getItemCount treats
 * that as empty.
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

public class HomeLimitFreeCourseAdapter extends RecyclerView.Adapter<HomeLimitFreeCourseAdapter.MyViewHolder> {

    private Context context;
    private View view;
    private String sign;
    private List<HomeBean.DataBean.LimitfreeBean> limitfreeBeans;

    public HomeLimitFreeCourseAdapter(Context context, List<HomeBean.DataBean.LimitfreeBean> data) {
        this.context = context;
        this.limitfreeBeans = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_index_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        HomeBean.DataBean.LimitfreeBean limitfreeBean = limitfreeBeans.get(position);
        // A null entry returns early and leaves the row's earlier content in place.
        if (limitfreeBean == null) {
            return;
        }
        String cover_img = limitfreeBean.getCover_img();    //图片
        String name = limitfreeBean.getName();              //标题
        String lecturer = limitfreeBean.getLecturer();      //老师
        String position_ = limitfreeBean.getPosition();     //职称
        String sale_price = limitfreeBean.getSale_price();  //现价
        String ori_price = limitfreeBean.getOri_price();    //原价
        int type = limitfreeBean.getType();                 //类型
        int parent_id = limitfreeBean.getParent_id();       //课程标识 2 独角兽
        int course_type = limitfreeBean.getCourse_type();   //类型
        // The badges change only for course_type 1 or 2; other values keep the recycled row's
        // badge state.
        if (course_type == 1) {
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        } else if (course_type == 2) {
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        }

        // With a null cover URL no load starts, and the ImageView keeps whatever it last showed.
        // Otherwise the same drawable serves as the placeholder while loading and as the fallback
        // on error.
        if (cover_img != null) {
            GlideApp.with(context)
                    .asDrawable()
                    .error(R.drawable.loading_hengg)
                    .placeholder(R.drawable.loading_hengg)
                    .load(cover_img)
                    .into(holder.img);
        }
        holder.title.setText(name);
        holder.name.setText(lecturer);
        holder.mes.setText(position_);

        // Builds the price plus the currency unit with the digits enlarged 1.2x. For 0.5 the text
        // is 0.5金谷粒; the unit sits at index 3, so the span covers 0.5.
        SpannableString s = new SpannableString(limitfreeBean.getSale_price() + "金谷粒");
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.toString().indexOf("金"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Only types 0 and 1 write the price view; other types keep the earlier text.
        if (type == 0) {
            holder.price.setText("免费听");
        } else if (type == 1) {
            holder.price.setText(s);
        }

        holder.old_price.setText(ori_price);
        // setFlags sets the paint flags to strike-through only, replacing any other flags.
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //判断是否有折扣
        if (sale_price.equals(ori_price)) {
            // For equal prices the struck-through original is hidden and the price is shown; when
            // the prices differ, neither view's visibility is changed here.
            holder.old_price.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the entry up by its position at tap time; this local shadows the bound
                // entry of the same name.
                int layoutPosition = holder.getLayoutPosition();
                HomeBean.DataBean.LimitfreeBean limitfreeBean = limitfreeBeans.get(layoutPosition);
                Bundle bundle = new Bundle();
                bundle.putInt("cid", limitfreeBean.getId());
                if (limitfreeBean.getParent_id() == 1 || limitfreeBean.getParent_id() == 2) {
                    if (limitfreeBean.getCourse_type() == 1) {
                        // Video courses go to the information screen with cid and a sign, which is
                        // 1 for parent_id 2 and 2 for parent_id 1.
                        bundle.putString("sign", limitfreeBean.getParent_id() == 2 ? "1" : "2");
                        IntentUtils.getIntents().Intent(context, UnicornCourseInformationActivity.class, bundle);
                    } else if (limitfreeBean.getCourse_type() == 2) {
                        // Audio courses under parent_id 1 or 2 open the audio screen with the id
                        // as a String and the lecture-hall or unicorn audio type.
                        Intent intent = new Intent(context, FMCourseMainActivity.class);
                        intent.putExtra("courseId", String.valueOf(limitfreeBean.getId()));
                        intent.putExtra("audiotype", limitfreeBean.getParent_id() == 1 ? FMClassData.AUDIO_TYPE_LECTURE_HALL : FMClassData.AuDIO_TYPE_UNICORN);
                        context.startActivity(intent);
                    }
                } else if (limitfreeBean.getParent_id() == 3) {
                    // parent_id 3 opens the FM audio type whatever the course_type is; any other
                    // parent_id ignores the tap.
                    Intent intent = new Intent(context, FMCourseMainActivity.class);
                    intent.putExtra("courseId", String.valueOf(limitfreeBean.getId()));
                    intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                    context.startActivity(intent);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0. Otherwise the count is capped at three, so four entries
        // show three rows.
        if (limitfreeBeans != null && limitfreeBeans.size() > 0) {
            return limitfreeBeans.size() <= 3 ? limitfreeBeans.size() : 3;
        }
        return 0;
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
