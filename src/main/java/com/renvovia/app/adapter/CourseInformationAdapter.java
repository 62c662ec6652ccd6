/*
 * Binds course entries to list rows showing a cover image, the name and a formatted update time.
 * For type 0 it also shows the free-trial label. Callers can register a price listener and replace
 * the data, and the row count is read straight from the mDatas list. Rows reuse a holder kept in
 * the view tag.
 */
package com.renvovia.app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.HallClassificationBean;
import com.renvovia.app.utils.AdapterUtils;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.List;

public class CourseInformationAdapter extends AdapterUtils<HallClassificationBean.DataBean> {
    /**
     * Holds the entry of the most recently bound row. Each getView call overwrites it, so it only
     * ever reflects the last position drawn.
     */
    private HallClassificationBean.DataBean dataBean;
    /**
     * Package-private and set through setOnPriceListener. It stays null until a caller registers a
     * listener.
     */
    onPriceListener listener;
    private String price;
    private Bitmap bmp;

    private SharedPreferences user;
    private String url;
    private PopupWindow pw;
    private View popupView;
    private String flag;




    /**
     * Stores the url argument in a field. The rows themselves load each entry's own avatar.
     */
    public CourseInformationAdapter(List<HallClassificationBean.DataBean> mDatas, String url) {
        super(mDatas);
        this.url = url;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_le_course_lv, null);
            holder.courseIv = convertView.findViewById(R.id.course_lv_iv);
            holder.title = convertView.findViewById(R.id.course_lv_title);
            holder.name = convertView.findViewById(R.id.course_lv_name);
            holder.time = convertView.findViewById(R.id.course_lv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        dataBean = mDatas.get(position);

        // Opens the private preferences file named "user" from the application context. It is
        // fetched again on every row bind and stored in the field.
        user = App.context.getSharedPreferences("user", Context.MODE_PRIVATE);



        // The request is made with the application context, so it is tied to the application's
        // lifecycle rather than to the list's screen.
        Glide.with(App.context).load(dataBean.getAvatar()).into(holder.courseIv);
        holder.title.setText(dataBean.getName());
        holder.time.setText(TimeUtils.getDateFromMillisecond2Str(Long.valueOf(dataBean.getUpdate_time())));


        // Type 1 clears the label, so a recycled row does not keep the trial text. Any other type
        // leaves whatever text the reused view already held.
        final int type = dataBean.getType();
        if (type == 0) {
            holder.name.setText("免费试听");
        } else if (type == 1) {
            holder.name.setText("");
    }

        return convertView;
    }


/* 对外回调 */
    public interface onPriceListener {
        /**
         * The single callback, which receives a price as a string.
         */
        void onPriceSuccess(String price);
    }


    @Override
    public void setData(List<HallClassificationBean.DataBean> dataBeans) {
        // Only delegates to the base class.
        super.setData(dataBeans);
    }


    @Override
    public int getCount() {
        // mDatas must be non-null. An empty list gives zero rows.
        return mDatas.size();
    }

    public void setOnPriceListener(onPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the views found when a row is first inflated, for reuse on later binds.
     */
    private class ViewHolder {
        private ImageView courseIv;
        private TextView title;
        private TextView name;
        private TextView time;
        private TextView position;
        private TextView tv;
        private LinearLayout btn;
    }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        // Returns an empty array rather than null, so the view offers no autofill choices.
        return new CharSequence[0];
    }


}
