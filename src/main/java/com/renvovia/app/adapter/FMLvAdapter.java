/*
 * Binds entries to list rows showing an image, name, speaker, position and sale price, reusing a
 * holder from the view tag. Each bind rewrites every text view and starts a new image load, so
 * recycled rows carry nothing over from an earlier position.
 */
package com.renvovia.app.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.FMLvBean;
import com.renvovia.app.utils.AdapterUtils;
import com.renvovia.app.utils.GlideApp;

import java.util.List;

public class FMLvAdapter extends AdapterUtils<FMLvBean.DataBean> {

    public FMLvAdapter(List<FMLvBean.DataBean> mDatas) {
        super(mDatas);
    }

    /**
     * Holds only the entry of the last bound row. Each getView call overwrites it.
     */
    private FMLvBean.DataBean dataBean;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with false applies the XML layout params without attaching the
            // view to the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fm_lv, parent, false);
            holder.imageView = convertView.findViewById(R.id.fm_lv_iv);
            holder.name = convertView.findViewById(R.id.fm_lv_name);
            holder.title = convertView.findViewById(R.id.fm_lv_title);
            holder.position = convertView.findViewById(R.id.fm_lv_position);
            holder.price = convertView.findViewById(R.id.fm_lv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        dataBean = mDatas.get(position);
        // asDrawable decodes the image to a Drawable. Skipping the memory cache means each bind
        // fetches from disk or the source, and the error image replaces a failed load.
        GlideApp.with(parent.getContext()).asDrawable()
                .load(dataBean.getAvatar())
                .skipMemoryCache(true)
                .error(R.mipmap.load_diagram_3)
                .into(holder.imageView);
        holder.title.setText(dataBean.getName());
        holder.name.setText(dataBean.getSpeechmaker());
        holder.position.setText(dataBean.getPosition());
        // The price is shown exactly as the entry supplies it, with no unit added.
        holder.price.setText(dataBean.getSale_price());
        return convertView;
    }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }

    /**
     * Caches the row's child views, so that reused rows skip the lookups.
     */
    private class ViewHolder {
        private TextView name;
        private TextView title;
        private TextView position;
        private TextView price;
        private ImageView imageView;
        private LinearLayout btn;

    }
}
