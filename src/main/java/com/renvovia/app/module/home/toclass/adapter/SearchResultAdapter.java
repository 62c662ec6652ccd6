/*
 * Lists search history words, one text row per string. getView inflates a row only when no
 * recycled one is given, caches its text view in a ViewHolder tag, and then writes the word for
 * the position.
 */
package com.renvovia.app.module.home.toclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovia.app.R;

import java.util.List;

/**
 * Search history list: one row per stored search word.
 */
public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;

    public SearchResultAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the word itself; the position must be below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with words when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.panel_search_record_item, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.search_record_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(data.get(position));
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        TextView name;
    }
}
