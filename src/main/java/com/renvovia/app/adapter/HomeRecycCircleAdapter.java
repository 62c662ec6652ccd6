/*
 * Shows a fixed number of identical image items in a RecyclerView, with only the item at
 * select_item in the selected state. The count and the selected index are both fixed at
 * construction, so changing either one means creating a new adapter.
 */
package com.renvovia.app.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.app.R;

public class HomeRecycCircleAdapter extends RecyclerView.Adapter<HomeRecycCircleAdapter.ViewHolder> {

    private int itemCount;
    private int select_item;
    private Context context;
    public  HomeRecycCircleAdapter(FragmentActivity fg, int itemcount , int select_item){
        this.itemCount=itemcount;
        this.context=fg;
        this.select_item=select_item;
    }

    @Override
    public HomeRecycCircleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件，返回一个viewholder对象
        View view = View.inflate(context, R.layout.adapter_count, null);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(HomeRecycCircleAdapter.ViewHolder holder, int position) {
        //在这个方法里为每一个元素设置数据，类似于listview中getview方法
        holder.img.setBackground(context.getResources().getDrawable(R.drawable.home_select_bg));
        if(position == select_item){
            holder.img.setSelected(true);
        }else{
            holder.img.setSelected(false);
        }


    }

    @Override
    public int getItemCount() {
        // The count given to the constructor, with no data list behind it.
        return itemCount;
    }


    /**
     * 每一个viewholder对象代表的是一个item
     *
     *
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_img);

        }
    }
}
