/*
 * Binds a list of activity entries to RecyclerView rows, each showing a cover image, title,
 * organizer, a formatted time and a sign-up button. The constructor keeps a reference to the list
 * rather than a copy, and every bind and count reads that same list. Tapping a row's button opens
 * ActivityRegistrationActivity with that entry's id in a Bundle.
 */
package com.renvovia.app.module.home.toclass.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.ActivityMoreBean;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.List;

public class ActivityMoreAdapter extends RecyclerView.Adapter<ActivityMoreAdapter.ActivityMoreViewHolder> {

    private Context context;
    private List<ActivityMoreBean.DataBean> data;

    public ActivityMoreAdapter(Context context, List<ActivityMoreBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ActivityMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without a parent, so nothing is attached here; RecyclerView
        // attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_lv, null);
        return new ActivityMoreViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ActivityMoreViewHolder holder, int position) {
        // Declared final so the click listener built below keeps the entry bound at this position
        // instead of looking one up later.
        final ActivityMoreBean.DataBean dataBean = data.get(position);
        GlideApp.with(context)
                .asDrawable()
                .load(dataBean.getAvatar())
                .placeholder(R.drawable.loading_heng)
                .into(holder.imageView);
        holder.title.setText(dataBean.getName());
        holder.name.setText(dataBean.getOrganizer());
        // The time field is converted to a Long and formatted by TimeUtils, and the result goes
        // into the view held as position.
        holder.position.setText(TimeUtils.getDateFromMillisecond2Str(Long.valueOf(dataBean.getTime())));
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The entry's id is stored under the key cityId, so the registration screen can
                // find it only under that name.
                bundle.putInt("cityId", dataBean.getId());
                IntentUtils.getIntents().Intent(context, ActivityRegistrationActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ActivityMoreViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView name;
        private TextView title;
        private TextView position;
        private Button btn;

        public ActivityMoreViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.activity_lv_iv);
            name = itemView.findViewById(R.id.activity_lv_name);
            title = itemView.findViewById(R.id.activity_lv_title);
            position = itemView.findViewById(R.id.activity_lv_position);
            btn = itemView.findViewById(R.id.activity_lv_signup);

        }

    }
}
