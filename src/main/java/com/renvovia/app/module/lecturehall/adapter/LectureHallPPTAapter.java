/*
 * A RecyclerView adapter in which each row shows one class: its name, a ViewPager of slide pages,
 * a "current/total" page counter and an overlay image controlled by a purchase flag. For every
 * bind, the row's ppts string is split on "#@" into a page list and passed to a new
 * PPTPagerAapter. A page-change listener keeps the counter up to date. At the end of every bind,
 * the optional onpptCourseListener receives the row position.
 */
package com.renvovia.app.module.lecturehall.adapter;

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
import com.renvovia.app.model.entity.LectureHallCidBean;
import com.renvovia.app.module.unicorn.unicornfragment.adapter.PPTPagerAapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LectureHallPPTAapter  extends RecyclerView.Adapter<LectureHallPPTAapter.MyViewHolder> {
    private Context context ;
    private int tabposition;
    /**
     * Overwritten on every bind, so it holds only the page list of the row bound last.
     */
    private List<String> list;
    private List<LectureHallCidBean.DataBean.ClasslistBean> data;
       /**
        * Package-private and set via setOnpptCourseidListener, so it may be null.
        */
       onpptCourseListener listener;
    private List<String> listppt;

    /**
     * Keeps the caller's list reference, and getItemCount reads its size.
     */
    public LectureHallPPTAapter(Context context, List<LectureHallCidBean.DataBean.ClasslistBean> data,int tabposition) {
        this.context = context;
        this.data = data;
        this.tabposition  =   tabposition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater  inflate  =   LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.cid_rv_adapterppt_layout,parent,false);
        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        LectureHallCidBean.DataBean.ClasslistBean classlistBean = data.get(position);
        String title = classlistBean.getName();
        holder.ppttitle.setText(title);
        String ppts  =  classlistBean.getPpts();
        if (ppts != null) {
            // The regex is an escaped '#' followed by '@', so "a.png#@b.png" gives two pages and
            // "" gives one empty entry. The result goes into an ArrayList because Arrays.asList
            // returns a fixed-size list.
            listppt = Arrays.asList(ppts.split("\\#@"));
            list  = new ArrayList<String>();
            list.addAll(listppt);
        } else {
            // A null ppts gives an empty pager, and the counter then reads "1/0".
            list  = new ArrayList<String>();
        }
        PPTPagerAapter pagerAapter = new PPTPagerAapter(context,list);
        holder.pptimg.setAdapter(pagerAapter);
        // A recycled row drops the listener of its previous bind.
        holder.pptimg.clearOnPageChangeListeners();
        holder.pptimg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page positions start at 0, so the third page (position 2) shows "3/".
                int i = position + 1;
                holder.aid.setText(String.valueOf(i)+"/");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The new pager adapter starts on page 0, so the counter is reset to "1/" together with
        // the new total.
        holder.bid.setText(String.valueOf(list.size()));
        holder.aid.setText("1/");
        String checkbuy = classlistBean.getCheckbuy();
        // getCheckbuy is dereferenced directly, so it must not be null. A value other than "true"
        // or "false" leaves the overlay as the previous bind of this view left it.
        if (checkbuy.equals("true")){
            holder.pptli.setVisibility(View.GONE);
        }else if (checkbuy.equals("false")){
            holder.pptli.setVisibility(View.VISIBLE);
            holder.pptli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The toast is built with a custom inflated view rather than makeText, with no
                    // gravity and zero offsets.
                    Toast  toast  = new Toast(context);
                    toast.setView(LayoutInflater.from(context).inflate(R.layout.toast_layout,null));
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.NO_GRAVITY,0,0);
                    toast.show();
                }
            });
        }
        // Called on every bind, including rebinds when a row scrolls back into view.
        if (listener != null){
            listener.onpptCourseSuccess(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which returns 0, so all rows share one view type.
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnpptCourseidListener(onpptCourseListener listener){
        this.listener = listener;
    }

     public  interface onpptCourseListener{
        void onpptCourseSuccess(int position);
    }

    /**
     * aid holds the current-page prefix such as "2/", and bid holds the total page count.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final  TextView bid;
        private final  TextView aid;
        private  TextView ppttitle;
        private  ViewPager pptimg;
        private  ImageView pptli;

        public MyViewHolder(View itemView) {
            super(itemView);
            ppttitle = itemView.findViewById(R.id.ppt_title);
            pptimg = itemView.findViewById(R.id.ppt_imgid);
            aid = itemView.findViewById(R.id.aid);
            bid = itemView.findViewById(R.id.bid);
            pptli = itemView.findViewById(R.id.ppt_liid);
        }
    }
}
