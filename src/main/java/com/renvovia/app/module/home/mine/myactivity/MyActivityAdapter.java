/*
 * Fills each row of the user's event list from one MyActivityBean.DataBean: the avatar through
 * Glide, the event name, the organizer and a formatted date. Rows are reused. A new row is
 * inflated and its child views are cached in a ViewHolder stored as the view's tag, and a recycled
 * row gets its holder back from that tag. Item count and item access come from AdapterUtils over
 * mDatas.
 */
package com.renvovia.app.module.home.mine.myactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.MyActivityBean;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.utils.AdapterUtils;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.List;

/**
 * Rows of the user's events; a tap opens the event's registration page.
 */
public class MyActivityAdapter extends AdapterUtils<MyActivityBean.DataBean> {

    public MyActivityAdapter(List<MyActivityBean.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Final because the anonymous click listener captures it, so each call captures the item
        // of its own position.
        final MyActivityBean.DataBean dataBean = mDatas.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_activity, parent, false);
            holder.imageView = convertView.findViewById(R.id.my_activity_item_iv);
            holder.title = convertView.findViewById(R.id.my_activity_item_title);
            holder.name = convertView.findViewById(R.id.my_activity_item_name);
            holder.time = convertView.findViewById(R.id.my_activity_item_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every call, recycled rows included, so a reused row opens
        // the event it now shows rather than the one it held before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event id travels under "cityId", the key ActivityRegistrationActivity reads.
                Bundle bundle = new Bundle();
                bundle.putInt("cityId", dataBean.getId());
                IntentUtils.getIntents().Intent(view.getContext(), ActivityRegistrationActivity.class, bundle);
            }
        });
        // The loading image shows until the avatar arrives, and loading into a recycled row's
        // ImageView makes Glide replace that view's earlier request.
        GlideApp.with(parent.getContext()).asDrawable()
                .load(dataBean.getAvatar()).placeholder(R.drawable.loading_heng).into(holder.imageView);
        holder.title.setText(dataBean.getName());
        holder.name.setText(dataBean.getOrganizer());
        // The time is epoch milliseconds; a missing one leaves the cell empty.
        String time = String.valueOf(dataBean.getTime());
        holder.time.setText(!time.isEmpty() && TextUtils.isDigitsOnly(time) ? TimeUtils.getDateFromMillisecond2Str(Long.valueOf(time)) : "");
        return convertView;
    }

    private class ViewHolder {
        private ImageView imageView;
        private TextView title;
        private TextView name;
        private TextView time;
    }
}
