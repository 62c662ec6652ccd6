/*
 * Holds the list for list-view adapters: count and item come from mDatas, the position serves as
 * the id, and a null list counts as empty.
 */
package com.renvovia.app.utils;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list; subclasses only write getView.
 */
public abstract class AdapterUtils<T> extends BaseAdapter {

    protected List<T> mDatas;

    public AdapterUtils(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    /** Replaces the list and redraws. */
    public void setData(List<T> datas) {
        this.mDatas = datas;
        // Asks the attached list view to redraw its rows from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
