/*
 * Lists search words, each row showing the word and, for words flagged hot, a marker icon. A row
 * tap reports the holder's layout position to an optional listener, and the caller maps that index
 * back to its own list.
 */
package com.renvovia.app.module.home.toclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.SearchWordsBean;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.MyViewHolder> {



    private Context context;
    private List<SearchWordsBean.DataBean> data;

    public HotSearchAdapter(Context context, List<SearchWordsBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_search_hotrv_layout, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // The listener is attached once per created view rather than on each bind, so it reads the
        // position at tap time instead of capturing one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int layoutPosition = holder.getLayoutPosition();
                // With no listener set, the tap is ignored.
                if (listener!=null){
                    listener.onSearchWordsSuccess(layoutPosition);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SearchWordsBean.DataBean dataBean = data.get(position);
        String hot_word = dataBean.getHot_word();
        int is_hot = dataBean.getIs_hot();
        holder.title.setText(hot_word);
        // Both branches set visibility, so a recycled row that was hot loses its icon when rebound
        // to a plain word; only is_hot 1 shows the icon.
        if (is_hot == 1) {//热门
            holder.hotimg.setVisibility(View.VISIBLE);
        } else {
            holder.hotimg.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        // Counts every word with no cap; the list must be non-null.
        return data.size();
    }

    public interface onSearchWordsListener {
        /**
         * The index is the adapter layout position, which matches the caller's list index while
         * the list and the adapter agree.
         */
        void onSearchWordsSuccess(int layoutPosition);
    }

    onSearchWordsListener listener;
    public void setOnSearchWordsListener(onSearchWordsListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView hotimg;
        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.home_search_hotrv_name);
            hotimg = itemView.findViewById(R.id.home_search_hotrv_img);
        }
    }
}
