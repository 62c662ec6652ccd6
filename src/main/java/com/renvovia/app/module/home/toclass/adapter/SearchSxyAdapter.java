/*
 * Binds the sxycourse entries of a search result into activity_index_item cards and sends a tap to
 * a course screen chosen by course type. Binding sets a video or audio badge, the cover and text
 * fields, a price line that depends on the paid type, and a struck-through original price shown
 * only when it differs from the sale price. On tap, course type 1 opens
 * UnicornCourseInformationActivity with "cid" and sign "1". Course type 2 starts
 * FMCourseMainActivity with the id as a String and FMClassData.AuDIO_TYPE_UNICORN as the audio
 * type.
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
import com.renvovia.app.model.entity.SearchBean;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;

import java.util.List;

public class SearchSxyAdapter extends RecyclerView.Adapter<SearchSxyAdapter.ViewHolder> {
    private View view;
    private Context context;
    private List<SearchBean.DataBean.SxycourseBean> sxycourseBeans;
    /**
     * Scratch copy of the item currently being bound, replaced on each onBindViewHolder call; the
     * click handler does not read it.
     */
    private SearchBean.DataBean.SxycourseBean sxycourseBean;

    public SearchSxyAdapter(Context context, List<SearchBean.DataBean.SxycourseBean> sxycourseBeans) {
        this.context = context;
        this.sxycourseBeans = sxycourseBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_index_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        sxycourseBean = sxycourseBeans.get(position);
        String cover_img = sxycourseBean.getCover_img();
        String name = sxycourseBean.getName();
        String lecturer = sxycourseBean.getLecturer();
        String lecturerPosition = sxycourseBean.getPosition();
        String sale_price = sxycourseBean.getSale_price();
        String ori_price = sxycourseBean.getOri_price();
        int type = sxycourseBean.getType();
        int course_type = sxycourseBean.getCourse_type();
        // A value of 1 shows only the video badge and 2 shows only the audio badge. Any other
        // value leaves both badges in whatever state the recycled view last had.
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
        holder.mes.setText(lecturerPosition);
        // Worked example: a sale price of "128" becomes "128金谷粒". indexOf("金") returns 3, so
        // characters 0 to 2, the digits, are enlarged 1.2 times and the suffix keeps the normal
        // size. A null sale price would fail at concat.
        String price = sxycourseBean.getSale_price().concat("金谷粒");
        SpannableString sp1 = new SpannableString(price);
        sp1.setSpan(new RelativeSizeSpan(1.2f), 0, sp1.toString().indexOf("金"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only type 0 and type 1 set the price text; any other value keeps the previous bind's
        // text.
        if (type == 0) {
            holder.price.setText("免费听");
        } else if (type == 1) {
            holder.price.setText(sp1);
        }
        holder.old_price.setText(ori_price);
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // String equality, not numeric: "128" and "128.0" differ, so the struck-through price
        // would still show.
        if (sale_price.equals(ori_price)){
            holder.old_price.setVisibility(View.GONE);
        } else {
            holder.old_price.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //sign=1为商学院  sign=2为独家堂
                int layoutPosition = holder.getLayoutPosition();
                // The item is fetched by the holder's layout position at tap time, so it matches
                // the row currently on screen even after items shift.
                SearchBean.DataBean.SxycourseBean sxycourseBean = sxycourseBeans.get(layoutPosition);
                Bundle bundle = new Bundle();
                bundle.putInt("cid", sxycourseBean.getId());
                // Course type 1 puts sign "1" into the bundle and hands it to IntentUtils for
                // UnicornCourseInformationActivity. Course type 2 takes the FMCourseMainActivity
                // path. Any other value makes the tap do nothing.
                if (sxycourseBean.getCourse_type() == 1) {
                    bundle.putString("sign", "1");
                    IntentUtils.getIntents().Intent(context, UnicornCourseInformationActivity.class, bundle);
                } else if (sxycourseBean.getCourse_type() == 2) {
                    // This path does not use the bundle. FMCourseMainActivity gets the id as a
                    // String under "courseId" and the audio type under "audiotype".
                    Intent intent = new Intent(context, FMCourseMainActivity.class);
                    intent.putExtra("courseId", String.valueOf(sxycourseBean.getId()));
                    intent.putExtra("audiotype", FMClassData.AuDIO_TYPE_UNICORN);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so binding never indexes into it.
        return sxycourseBeans == null ? 0 : sxycourseBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView name;
        private TextView mes;
        private TextView price;
        TextView old_price;
        TextView video;
        TextView audio;

        public ViewHolder(View itemView) {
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
