/*
 * Binds entries to list rows showing an image, name, lecturer, position, a struck-through original
 * price and a sale price per set. Each row reuses the holder from its view tag, and every bind
 * rewrites all the text views and starts a new image load.
 */
package com.renvovia.app.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.HallFLBean;
import com.renvovia.app.utils.AdapterUtils;
import com.renvovia.app.utils.GlideApp;

import java.util.List;

public class UnicornLvAdapter extends AdapterUtils<HallFLBean.DataBean> {
    public UnicornLvAdapter(List<HallFLBean.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated through the application context with a null root, so the XML root's layout
            // params are not applied.
            convertView = LayoutInflater.from(App.context).inflate(R.layout.item_unicorn_lv, null);
            holder.imageView = convertView.findViewById(R.id.unicorn_lv_iv);
            holder.title = convertView.findViewById(R.id.unicorn_lv_title);
            holder.name = convertView.findViewById(R.id.unicorn_lv_name);
            holder.postition = convertView.findViewById(R.id.unicorn_lv_position);
            holder.time = convertView.findViewById(R.id.unicorn_lv_time);
            holder.time2= convertView.findViewById(R.id.unicorn_lv_time2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HallFLBean.DataBean dataBean = mDatas.get(position);

        // The request is made with the application context, and the error image is shown if the
        // load fails.
        GlideApp.with(App.context)
                .load(dataBean.getAvatar())
                .error(R.mipmap.load_diagram_3).into(holder.imageView);
        holder.title.setText(dataBean.getName());
        holder.name.setText("主讲人："+dataBean.getLecturer());
        holder.postition.setText(dataBean.getPosition());
        // For example, an ori_price of 199 and a sale_price of 99 give "原价:199元/套" and "99元/套".
        holder.time.setText("原价:"+dataBean.getOri_price()+"元/套");
        holder.time2.setText(dataBean.getSale_price()+"元/套");
        // setFlags replaces the paint's whole flag set with just the strike-through bit. It runs
        // on every bind and gives the same result each time.
        holder.time.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        return convertView;
    }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }

    /**
     * Caches the row's child views, so that reused rows skip the lookups.
     */
    private class ViewHolder {
        private ImageView imageView;
        private TextView title;
        private TextView name;
        private TextView postition;
        private TextView time;
        private TextView time2;
    }
}
