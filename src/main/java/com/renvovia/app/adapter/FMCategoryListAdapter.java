/*
 * Binds category entries to list rows showing a cover image, title, update-date line, per-lesson
 * price, and a label picked by the entry type. The type also turns a strike-through on the price
 * on or off. Rows reuse a holder from the view tag, so any state that depends on type must be set
 * in each branch, or recycled rows keep stale state.
 */
package com.renvovia.app.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.FMCategoryListBean;
import com.renvovia.app.utils.AdapterUtils;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.List;

public class FMCategoryListAdapter extends AdapterUtils<FMCategoryListBean.DataBean> {
    /**
     * Holds only the entry of the last bound row. Each getView call overwrites it.
     */
    private FMCategoryListBean.DataBean dataBean;

    public FMCategoryListAdapter(List<FMCategoryListBean.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with false applies the XML layout params without attaching the
            // view, because the list attaches it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fm_category, parent, false);
            holder.ivAvatar = convertView.findViewById(R.id.iv_avatar);
            holder.tvOriginPrice = convertView.findViewById(R.id.tv_origin_price);
            holder.tvSalePrice = convertView.findViewById(R.id.tv_sale_price);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvUpdateDate = convertView.findViewById(R.id.tv_update_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        dataBean = mDatas.get(position);

        // skipMemoryCache(true) makes Glide skip its memory cache, so each bind loads from the
        // disk cache or the source. The error image is shown if loading fails.
        GlideApp.with(parent.getContext()).load(dataBean.getCoverImg())
                .skipMemoryCache(true)
                .error(R.mipmap.load_diagram_3)
                .into(holder.ivAvatar);

        holder.tvTitle.setText(dataBean.getName());
        // Long.parseLong throws NumberFormatException when create_time is null or not a whole
        // number, so the field must hold a numeric string.
        holder.tvUpdateDate.setText("更新时间：" + TimeUtils.getDateFromMillisecond2Str(Long.parseLong(dataBean.getCreate_time())));
        // The sale price goes into the origin-price view with a per-lesson suffix. For example, a
        // sale price of 9.9 reads "9.9元/节".
        holder.tvOriginPrice.setText(dataBean.getSale_price()+"元/节");
        // Type 0 shows the free-trial label and strikes through the price. Type 1 shows the
        // subscribe label and clears the strike-through. Other types keep the recycled text.
        if(dataBean.getType()==0){
            holder.tvSalePrice.setText("免费试听");
            // OR-ing in the flag keeps the view's other paint flags set. On type 1, the AND with
            // its complement clears only that one bit.
            holder.tvOriginPrice.setPaintFlags(holder.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else if(1==dataBean.getType()){
            holder.tvSalePrice.setText("订阅");
            holder.tvOriginPrice.setPaintFlags(holder.tvOriginPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }


        return convertView;
    }

    private class ViewHolder {
        private ImageView ivAvatar;
        private TextView tvTitle;
        private TextView tvUpdateDate;
        private TextView tvSalePrice;
        private TextView tvOriginPrice;
    }
}
