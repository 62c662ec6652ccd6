/*
 * Binds chapter entries to list rows with a title, a free label whose visibility depends on the
 * type, and a duration. It colours the title of the row whose position equals tabposition. The
 * colour is applied only while rows are bound, so after calling setTabposition the caller must
 * have the list rebind its rows.
 */
package com.renvovia.app.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.LectureHallCidBean;
import com.renvovia.app.utils.AdapterUtils;

import java.util.List;

/**
 * List adapter for a lecture's chapters; it highlights the chapter at tabposition.
 */
public class LectureHallCidAdapter extends AdapterUtils<LectureHallCidBean.DataBean.ClasslistBean> {

    /**
     * Holds only the entry of the last bound row. Each getView call overwrites it.
     */
    private LectureHallCidBean.DataBean.ClasslistBean dataBean;
    /**
     * Defaults to 0, so the first row is highlighted until setTabposition is called.
     */
    private int tabposition;

    public LectureHallCidAdapter(List<LectureHallCidBean.DataBean.ClasslistBean> mDatas) {
        super(mDatas);

    }

    /**
     * Only stores the index and triggers no redraw.
     */
    public void setTabposition(int tabposition) {
        this.tabposition = tabposition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;

        if (convertView == null) {
            holder = new MyViewHolder();
            // Inflated through the application context with a null root, so the XML root's layout
            // params are not applied.
            convertView = LayoutInflater.from(App.context).inflate(R.layout.cid_rv_lecture_adapter_layout, null);
            holder.title = convertView.findViewById(R.id.unicorn_lv_title_cid);
            holder.trylook = convertView.findViewById(R.id.unicorn_lv_try_cid);
            holder.timeLong = convertView.findViewById(R.id.unicorn_lv_timelong_cid);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }


        dataBean = mDatas.get(position);

        String name = dataBean.getName();
        String timelong = dataBean.getVideo_time();

        holder.title.setText(name);
        int type = dataBean.getType();
        // Types 0 and -1 both show the free label and make it visible again on a recycled row.
        // Type 1 hides the label but keeps its space. Any other type leaves the reused view's text
        // and visibility unchanged.
        if (type == 0 || type == -1) {
            holder.trylook.setText("免费");
            holder.trylook.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            holder.trylook.setVisibility(View.INVISIBLE);

        }
        // video_time is shown as supplied, without formatting.
        holder.timeLong.setText(timelong);

        // Compares against the row's list position (the tab index). Both branches set a colour so
        // recycled rows lose an old highlight.
        if (tabposition == position) {
            // For example, with tabposition 2, row 2 gets #8cc63f and every other row gets
            // #333333.
            holder.title.setTextColor(Color.parseColor("#8cc63f"));
        } else {
            holder.title.setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }

    /**
     * Package-private fields that are filled once per inflated row.
     */
    public class MyViewHolder {
        TextView title;//  主题标志出来
        TextView trylook;//  试听多少钱的
        TextView timeLong;


    }
}
