/*
 * Binds lecture-hall entries to list rows, filling only the title view with a name taken from each
 * entry's banners. Rows reuse a holder stored in the view tag, and a tab index can be stored
 * through setTabposition.
 */
package com.renvovia.app.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.LectureHallBean;
import com.renvovia.app.utils.AdapterUtils;

import java.util.List;

public class LectureHallCidRecyclerviewAdapter extends AdapterUtils<LectureHallBean.DataBean> {

    /**
     * Holds only the entry of the last bound row. Each getView call overwrites it.
     */
    private LectureHallBean.DataBean dataBean;
    private int tabposition;

    public LectureHallCidRecyclerviewAdapter(List<LectureHallBean.DataBean> mDatas) {
        super(mDatas);
    }

    public void setTabposition(int tabposition) {
        this.tabposition = tabposition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Assigned on both branches below before it is used.
        MyViewHolder holder = null;

        if (convertView == null) {
            holder = new MyViewHolder();
            // Inflated through the application context with a null root.
            convertView = LayoutInflater.from(App.context).inflate(R.layout.cid_rv_adapter_layout, null);
            holder.title = convertView.findViewById(R.id.unicorn_lv_title_cid);
            // price is bound to the view whose id is unicorn_lv_time_cid.
            holder.price = convertView.findViewById(R.id.unicorn_lv_time_cid);
            holder.trylook = convertView.findViewById(R.id.unicorn_lv_try_cid);
            holder.timeLong = convertView.findViewById(R.id.unicorn_lv_timelong_cid);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // getBanners() must not return null, because isEmpty is called on it directly. For
        // example, an entry with two banners shows the first banner's name.
        dataBean = mDatas.get(position);

        // The row's title is the name of its own item's first banner; an item without banners
        // shows no title.
        String name = dataBean.getBanners().isEmpty() ? "" : dataBean.getBanners().get(0).getName();
        holder.title.setText(name);

        return convertView;
    }


    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        // Returns an empty array rather than null, so the view offers no autofill choices.
        return new CharSequence[0];
    }

    /**
     * Package-private fields that are looked up once per inflated row.
     */
    public class MyViewHolder {

        TextView title;//  主题标志出来
        TextView trylook;//  试听多少钱的
        TextView price;
        TextView timeLong;

    }
}
