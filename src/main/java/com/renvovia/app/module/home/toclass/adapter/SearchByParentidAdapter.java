/*
 * Shows a list of courses as cards with cover image, lecturer, position and course name, and a tap
 * opens UnicornCourseInformationActivity with that course's id under "cid". The adapter reads
 * straight from the list given to its constructor. getItemCount reports zero rows for a null list,
 * and binding reads by index, so the list must not change size without a matching notify call.
 */
package com.renvovia.app.module.home.toclass.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.SearchByParentidBean;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;

import java.util.List;

public class SearchByParentidAdapter extends RecyclerView.Adapter<SearchByParentidAdapter.ViewHolder> {
    private View view;
    private Context context;
    private List<SearchByParentidBean.DataBean> data;
    /**
     * Scratch copy of the item being bound, overwritten on each onBindViewHolder call; the click
     * handler looks up its own item instead of reading this field.
     */
    private SearchByParentidBean.DataBean dataBean;

    public SearchByParentidAdapter(Context context, List<SearchByParentidBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        dataBean = data.get(position);
        // The loading_shu drawable stays in the image view until Glide has loaded the cover URL
        // into it.
        GlideApp.with(context)
                .asDrawable()
                .placeholder(R.drawable.loading_shu)
                .load(dataBean.getCover_img())
                .into(holder.image);
        holder.name.setText(dataBean.getLecturer());
        holder.position.setText(dataBean.getPosition());
        holder.title.setText(dataBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item by the position captured when this row was bound, not by the
                // holder's current layout position, so the tap opens whatever entry sits at that
                // index of data at tap time.
                SearchByParentidBean.DataBean dataBean = data.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("cid", dataBean.getId());
                IntentUtils.getIntents().Intent(context, UnicornCourseInformationActivity.class, bundle);
            }
        });
    }
    @Override
    public int getItemCount() {
        return data == null ? 0:data.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView title;
        private TextView name;
        private TextView position;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.home_item_iv);
            title = itemView.findViewById(R.id.home_item_title);
            name = itemView.findViewById(R.id.home_item_name);
            position = itemView.findViewById(R.id.home_item_position);
        }
    }
}
