/*
 * Binds the fmcourse entries of a search result into activity_index_item cards. Each card gets the
 * cover, title, lecturer and position, a price line chosen by the paid type, and an original price
 * that is struck through and shown only when it differs from the sale price. A tap passes the
 * course id to FMCourseMainActivity as a String under "courseId", together with
 * FMClassData.AUDIO_TYPE_FM under "audiotype".
 */
package com.renvovia.app.module.home.toclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.renvovia.app.utils.GlideApp;

import java.util.List;

/**
 * Search results in the FM section. Every row opens FMCourseMainActivity as an FM course, whatever
 * its course type, and the video and audio badges are never set here.
 */
public class SearchFmAdapter extends RecyclerView.Adapter<SearchFmAdapter.ViewHolder> {
    private View view;
    private Context context;
    private List<SearchBean.DataBean.FmcourseBean> fmcourseBeans;
    /**
     * Scratch copy of the item being bound, overwritten by each onBindViewHolder call; the click
     * handler reads its own item by layout position.
     */
    private SearchBean.DataBean.FmcourseBean fmcourseBean;

    public SearchFmAdapter(Context context, List<SearchBean.DataBean.FmcourseBean> fmcourseBeans) {
        this.context = context;
        this.fmcourseBeans = fmcourseBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_index_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each value below is read from the bean at the adapter position RecyclerView passes in,
        // so the list must still hold that index when binding runs.
        fmcourseBean = fmcourseBeans.get(position);
        String cover_img = fmcourseBean.getCover_img();
        String name = fmcourseBean.getName();
        String lecturer = fmcourseBean.getLecturer();
        String lecturerPosition = fmcourseBean.getPosition();
        String sale_price = fmcourseBean.getSale_price();
        String ori_price = fmcourseBean.getOri_price();
        int type = fmcourseBean.getType();
        GlideApp.with(context)
                .load(cover_img)
                .into(holder.img);
        holder.title.setText(name);
        holder.name.setText(lecturer);
        holder.mes.setText(lecturerPosition);
        // Worked example: a sale price of "0" gives "0金谷粒". indexOf("金") is 1, so only the "0" is
        // drawn at 1.2 times size. The spannable is built for every row, but it is set on the view
        // only for type 1.
        String price = fmcourseBean.getSale_price().concat("金谷粒");
        SpannableString sp1 = new SpannableString(price);
        sp1.setSpan(new RelativeSizeSpan(1.2f), 0, sp1.toString().indexOf("金"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Type 0 shows a fixed label instead of the price and type 1 shows the spanned price.
        // Other type values leave the text from the view's previous bind in place.
        if (type == 0) {
            holder.price.setText("免费听");
        } else if (type == 1) {
            holder.price.setText(sp1);
        }
        holder.old_price.setText(ori_price);
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Plain string equality decides visibility: "50" against "50" hides the old price, while
        // "50" against "80" shows "80" struck through. A null ori_price never equals, so the view
        // stays visible and shows empty text.
        if (sale_price.equals(ori_price)){
            holder.old_price.setVisibility(View.GONE);
        } else {
            holder.old_price.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's layout position is read when the tap happens, not when binding
                // happens, so the opened course matches the row's current place in the list.
                SearchBean.DataBean.FmcourseBean fmcourseBean = fmcourseBeans.get(holder.getLayoutPosition());
                Intent intent=new Intent(context, FMCourseMainActivity.class);
                intent.putExtra("courseId", String.valueOf(fmcourseBean.getId()));
                intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls onBindViewHolder against it.
        return fmcourseBeans == null ? 0 : fmcourseBeans.size();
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
