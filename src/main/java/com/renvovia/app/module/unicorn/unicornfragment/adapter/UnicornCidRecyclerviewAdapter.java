/*
 * Renders rows of class-list entries through getView, taking each entry from the inherited mDatas
 * list and writing its name, video time and a "免费" label into a reused row view. Each row caches
 * its three TextViews in a MyViewHolder stored as the row view's tag, so lookups run only when a
 * row is first inflated. Two pieces of caller state shape a bind: tabposition picks the one row
 * whose title is drawn green, and the registered setTypePosttion listener is told the index of
 * every row bound.
 */
package com.renvovia.app.module.unicorn.unicornfragment.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.UnicornCidBean;
import com.renvovia.app.utils.AdapterUtils;

import java.util.List;

public class UnicornCidRecyclerviewAdapter extends AdapterUtils<UnicornCidBean.DataBean.ClasslistBean> {

    private int class_viewnum;
    private  String sale_price;
    private  String avatar;
    private  String lecturer;
    private  String position;
    private UnicornCidBean.DataBean.ClasslistBean classlistBean;
    private String uuid,title,cid,tname;
    private SharedPreferences user;
    private setTypePosttion listener;
    /**
     * Defaults to 0, so the first row is highlighted until setTabposition is called.
     */
    private int tabposition;

    public UnicornCidRecyclerviewAdapter(List<UnicornCidBean.DataBean.ClasslistBean> mDatas) {
        super(mDatas);
    }
    /**
     * Only stores the index and refreshes nothing, so visible rows change colour only when getView
     * next runs for them.
     */
    public void setTabposition(int tabposition){
        this.tabposition = tabposition;

    }

    public void setClass_viewnum(int class_viewnum){
        this.class_viewnum = class_viewnum;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A null convertView means a fresh row, which is inflated and gets a new holder. A
        // recycled row already carries its holder in the tag.
        MyViewHolder myViewHolder = null;
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            // Inflated with no parent, so the layout root's own layout_ attributes are not applied
            // to the row.
            convertView = LayoutInflater.from(App.context).inflate(R.layout.cid_rv_lecture_adapter_layout, null);
            //标题
            myViewHolder.title = convertView.findViewById(R.id.unicorn_lv_title_cid);
            //试看标签
            myViewHolder.trylook = convertView.findViewById(R.id.unicorn_lv_try_cid);
            //视频时长
            myViewHolder.timeLong = convertView.findViewById(R.id.unicorn_lv_timelong_cid);

            convertView.setTag(myViewHolder);
        }else{
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        // These fields are shared by all rows and are overwritten on every call, so afterwards
        // they hold the last row bound, not any particular one.
        classlistBean = this.mDatas.get(i);
        sale_price = classlistBean.getSale_price();
        avatar = classlistBean.getAvatar();
        lecturer = classlistBean.getLecturer();
        position = classlistBean.getPosition();
        uuid = classlistBean.getUuid();
        String video_time = classlistBean.getVideo_time();
        myViewHolder.title.setText(classlistBean.getName());
        myViewHolder.timeLong.setText(video_time);
        //设置试看
        int type = classlistBean.getType();
        String checkBuy = classlistBean.getCheckbuy();
        // Types 0 and -1 show the label, and type 1 hides it with INVISIBLE, which keeps its
        // space. Any other type leaves the label as the reused view last had it.
        if(type==0||type==-1){
            myViewHolder.trylook.setText("免费");
            myViewHolder.trylook.setVisibility(View.VISIBLE);
        }else if(type==1){
            myViewHolder.trylook.setVisibility(View.INVISIBLE);
        }

        //设置标题选中状态
        if(tabposition==i){
            // The title turns green only when the row's position equals the value passed to
            // setTabposition. Otherwise it uses the default dark grey.
            myViewHolder.title.setTextColor(Color.parseColor("#8cc63f"));
        }else{
            myViewHolder.title.setTextColor(Color.parseColor("#333333"));
        }
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Runs on every bind, including rebinds while scrolling, so the callback can receive the
        // same index many times.
        if(listener!=null){
            listener.typePosition(i);
        }
        return convertView;

    }

    //列表项视图缓存
    public class MyViewHolder {

        TextView timeLong,title,trylook;

    }
    /**
     * Offers no autofill options for this adapter.
     */
    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {

        return new CharSequence[0];
    }
    //定义回调方法
    public interface setTypePosttion{

        void typePosition(int i);
    }
    /**
     * Registers the callback, replacing any earlier one. Passing null stops the notifications.
     */
    public void getTypePosition(setTypePosttion listener){
        this.listener = listener;
    }
}
