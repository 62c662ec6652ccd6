/*
 * Turns a list of invite records into rows that show each friend's avatar, name and binding time.
 * The activity passes the list and context in once, and both the row count and the binding read
 * that same list. Views are looked up once per inflated row in the holder and filled on every
 * bind.
 */
package com.renvovia.app.module.home.mine.myfriend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvovia.app.R;
import com.renvovia.app.model.entity.MyFriendDetailBean;
import com.renvovia.app.utils.means.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyFriendDetailAdapter extends RecyclerView.Adapter<MyFriendDetailAdapter.MyViewHolder> {

    private List<MyFriendDetailBean.DataBean> data;
    private Context context;

    public MyFriendDetailAdapter(List<MyFriendDetailBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.friend_detail_rv_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyFriendDetailBean.DataBean dataBean = data.get(position);
        // The avatar is typed as Object and handed directly to Glide's load, and a null value
        // shows the launcher icon instead.
        Object url = dataBean.getAvatar();
        long bind_time = dataBean.getBind_time();
        String name = dataBean.getName();
        // Both branches write the view, so a recycled row never keeps the previous record's name.
        // A null name shows a fixed placeholder label.
        if (name == null) {
            holder.tv.setText("未设置");
        } else {
            holder.tv.setText(name);
        }
        if (url == null) {
            holder.img.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(url).into(holder.img);
        }
        // The binding time is always written, so each bind updates all three views of the row.
        holder.time.setText(TimeUtils.getDateFromMillisecond2Str(bind_time));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the row's name, time and avatar views, found once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView time, tv;
        CircleImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.friend_detail_rv_time);
            tv = itemView.findViewById(R.id.friend_detail_rv_name);
            img = itemView.findViewById(R.id.friend_detail_rv_img);
        }
    }
}
