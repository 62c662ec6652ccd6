/*
 * Binds course entries to RecyclerView items, each holding a title, a ViewPager of slide images
 * and a page counter. The entry's ppts string is split on "#@" into image sources for a per-item
 * PPTPagerAapter. The counter is reset to "1/" plus the total and then advanced by a page-change
 * listener. A lock image appears only when checkbuy is "false", and tapping it shows a custom
 * toast. The onpptCourseListener callback is notified of every bound position.
 */
package com.renvovia.app.module.unicorn.unicornfragment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.UnicornCidBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnicornPPTAapter extends RecyclerView.Adapter<UnicornPPTAapter.MyViewHolder> {

    /**
     * Held by reference. getItemCount reads its current size, so callers must notify the adapter
     * after changing it.
     */
    private   List<UnicornCidBean.DataBean.ClasslistBean> data;
    private  List<String> list =new ArrayList<>();
    private Context context;
    onpptCourseListener listener;
    private  List<String> listppt;
    private int tabposition;
    public UnicornPPTAapter (Context context, List<UnicornCidBean.DataBean.ClasslistBean> data, int tabposition){
        this.context =context;
        this.data = data;
        this.tabposition =tabposition;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView requires, so the row's
        // layout parameters still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.cid_rv_adapterppt_layout,parent,false);
        MyViewHolder  holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position) {
        //拿到数据
        final UnicornCidBean.DataBean.ClasslistBean classlistBean = data.get(position);
        String name = classlistBean.getName();
        holder.ppttitle.setText(name);
        String ppts = classlistBean.getPpts();
        //显示图片
        list = new ArrayList<>();
        if(ppts!=null){
            // The escaped pattern matches the literal "#@". For example "a.png#@b.png" yields two
            // pages and the counter reads "1/" and "2". When ppts is null the list stays empty and
            // the total shows 0.
            listppt = Arrays.asList(ppts.split("\\#@"));
            list.addAll(listppt); }
        //viewpage适配器
        PPTPagerAapter aapter = new PPTPagerAapter(context,list);
        holder.pptimg.setAdapter(aapter);
        //滑动监听其位置
        holder.pptimg.clearOnPageChangeListeners();
        holder.pptimg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes start at 0, so selecting index 2 shows "3/".
                int a =i+1;
                holder.aid.setText(String.valueOf(a)+"/");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //集合图片长度
        holder.bid.setText(String.valueOf(list.size()));
        // Together with bid this reads as "1/" beside the total, resetting the counter for this
        // binding.
        holder.aid.setText("1/");

        int type = classlistBean.getType();

        int  order =  classlistBean.getOrder();
        String checkbuy = classlistBean.getCheckbuy();
        // A checkbuy of "true" hides the lock and "false" shows it with a click handler. Other
        // values leave the visibility and listener from the holder's previous item, and a null
        // checkbuy throws NullPointerException here.
        if(checkbuy.equals("true")){
            holder.pptli.setVisibility(View.GONE);
        }else if(checkbuy.equals("false")){
            holder.pptli.setVisibility(View.VISIBLE);
            holder.pptli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the inflated toast_layout as the toast's whole view, with no gravity
                    // and no offset.
                    Toast toast = new Toast(context);
                    View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout,null);
                    toast.setView(toastView);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.NO_GRAVITY,0,0);
                    toast.show();
                }
            });
        }

        // Called on every bind, so the same position can be reported again when an item scrolls
        // back into view.
        if(listener!=null){
            listener.onpptCourseSuccess(position);
        }
    }

    /**
     * Delegates to the default, so every item shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    /**
     * Replaces any earlier listener. Null turns the callback off.
     */
    public void setOnpptCourseidListener(onpptCourseListener listener){
        this.listener = listener;
    }

    //定义回调方法函数
    public interface onpptCourseListener{
        void onpptCourseSuccess(int positiion);

    }

    /**
     * Finds the five views once when the holder is created, and onBindViewHolder reuses them on
     * every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
    private ViewPager pptimg;
    private TextView aid,bid,ppttitle;
    private ImageView pptli;

        public MyViewHolder(View view)
        {
            super(view);
            ppttitle = view.findViewById(R.id.ppt_title);
            pptimg = view.findViewById(R.id.ppt_imgid);
            aid = view.findViewById(R.id.aid);
            bid = view.findViewById(R.id.bid);
            pptli = view.findViewById(R.id.ppt_liid);
        }

    }
}
