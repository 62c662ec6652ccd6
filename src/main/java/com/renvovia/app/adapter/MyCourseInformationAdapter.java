/*
 * Gives each string in the list a row inflated from item_course_lv without filling in any content,
 * so every row looks the same whatever its string. An empty holder is stored in the view tag on
 * first inflation and read back when the row is reused.
 */
package com.renvovia.app.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.utils.AdapterUtils;

import java.util.List;

public class MyCourseInformationAdapter extends AdapterUtils<String> {

    public MyCourseInformationAdapter(List<String> mDatas) {
        super(mDatas);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated through the application context with a null root, so the XML root's layout
            // params are not applied.
            convertView = LayoutInflater.from(App.context).inflate(R.layout.item_course_lv, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }


    private class ViewHolder {

    }
}
