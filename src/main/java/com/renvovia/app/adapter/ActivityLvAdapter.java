/*
 * Binds activity entries to list rows. Each row shows a cover image, the entry's name, its
 * organizer and a formatted time, and its sign-up button opens the registration screen for that
 * entry. Rows are recycled through a holder kept in the view's tag, so the child views are looked
 * up by id only when a row is first inflated.
 */
package com.renvovia.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.ActivitiesBean;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.utils.AdapterUtils;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.List;

public class ActivityLvAdapter extends AdapterUtils<ActivitiesBean.DataBean> {

    public ActivityLvAdapter(List<ActivitiesBean.DataBean> mDatas) {
        super(mDatas);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Declared final so the click listener below can capture the entry for this position.
        final ActivitiesBean.DataBean dataBean=mDatas.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout params on the XML root are not applied
            // and the list supplies default ones instead.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_lv, null);
            holder.imageView = convertView.findViewById(R.id.activity_lv_iv);
            holder.name = convertView.findViewById(R.id.activity_lv_name);
            holder.title = convertView.findViewById(R.id.activity_lv_title);
            holder.position = convertView.findViewById(R.id.activity_lv_position);
            holder.btn = convertView.findViewById(R.id.activity_lv_signup);
            convertView.setTag(holder);
        }else{
            holder =(ViewHolder)convertView.getTag();
        }

        // A new listener is set on every bind, so a recycled row's button opens the entry it shows
        // now, not the one it showed before. The entry's id goes into the bundle under the key
        // "cityId".
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("cityId", dataBean.getId());
                IntentUtils.getIntents().Intent(App.context,ActivityRegistrationActivity.class,bundle);
            }
        });
        // The placeholder drawable is shown while the avatar loads. Glide cancels any earlier
        // request on the reused ImageView, so an older image cannot land on this row.
        GlideApp.with(parent.getContext()).asDrawable().
                load(dataBean.getAvatar()).placeholder(R.drawable.loading_heng).into(holder.imageView);
        holder.title.setText(dataBean.getName());
        holder.name.setText(dataBean.getOrganizer());
        // The time value is passed through Long.valueOf and then formatted into a date string by
        // TimeUtils.
        holder.position.setText(TimeUtils.getDateFromMillisecond2Str(Long.valueOf(dataBean.getTime())));
        return convertView;
    }

    /**
     * Returns an empty array rather than null, so the view offers no autofill choices.
     */
    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }

    /**
     * Caches the row's child views, so that reused rows skip the findViewById lookups.
     */
    private class ViewHolder {
        private TextView name;
        private TextView title;
        private TextView position;
        private Button btn;
        private ImageView imageView;
    }
}
