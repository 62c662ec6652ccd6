/*
 * Shows category names as checkable items in a RecyclerView, with at most one item checked at a
 * time. setCategories resets the flags so that the first item is checked. A tap checks the tapped
 * item, reports that category's id to the registered listener and rebinds every item. getId
 * returns the id recorded during binding.
 */
package com.renvovia.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.LectureHallBean;

import java.util.ArrayList;
import java.util.List;

public class MyGridviewAdapter  extends RecyclerView.Adapter<MyGridviewAdapter.MyViewHolder> {

    private List<LectureHallBean.DataBean.CategoriesBean> categories;
    /**
     * Holds one flag per category, kept in step with categories by setCategories, so index i
     * matches adapter position i.
     */
    private List<Boolean> checkList = new ArrayList<>();
    private Context context;
    onPositionListener listener;
    /**
     * Overwritten on every bind and on every tap. getId does not read it, because getId reads idd.
     */
    private int id;
    /**
     * Written by setId. Each bind stores the first category's id here, so after any bind getId
     * returns that id.
     */
    private int idd;

    public MyGridviewAdapter(Context context) {
        this.context = context;
    }

    public void setCategories(List<LectureHallBean.DataBean.CategoriesBean> categories) {
        this.categories = categories;

        // A null or empty list leaves checkList unchanged. Otherwise checkList is rebuilt; for
        // example, three categories give [true, false, false]. This method sends no change
        // notification, so the caller must refresh the view.
        if (categories != null && categories.size() > 0) {
            checkList.clear();
            for (int i = 0; i < categories.size(); i++) {
                if (i == 0) {
                    checkList.add(true);
                } else {
                    checkList.add(false);
                }
            }

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        String tv = categories.get(position).getName();

        holder.ftv.setText(tv);

        id = categories.get(position).getId();
        //设置点击事件
        holder.ftv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves exactly one flag true. For example, tapping position 1 of three gives
                // [false, true, false].
                for (int i = 0; i < checkList.size(); i++) {
                    if (i == holder.getLayoutPosition()) {
                        checkList.set(i, true);
                    } else {
                        checkList.set(i, false);

                    }
                }
                id = categories.get(holder.getLayoutPosition()).getId();

                if (listener != null) {
                    listener.onPositionSuccess(id);
                }
                // Rebinds every item so each CheckBox shows its new flag. Although the CheckBox
                // toggles itself when tapped, the rebind resets it from checkList, so a tapped
                // item ends up checked.
                notifyDataSetChanged();
            }
        });

        // Needs a non-empty categories list. It runs on every bind and records the first
        // category's id, not the id of the item being bound.
        setId(categories.get(0).getId());

        // The checked state is restored from checkList on each bind, so a recycled holder does not
        // keep another item's state.
        holder.ftv.setChecked(checkList.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return categories == null ? 0 : categories.size();
    }

    public void setId(int id) {
        this.idd = id;
    }

    public int getId() {
        return idd;
    }
    public void setOnPositionListener(onPositionListener listener) {
        this.listener = listener;
    }
    public interface onPositionListener {
        void onPositionSuccess(int positionId);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox ftv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ftv = itemView.findViewById(R.id.rv_tv);

        }

    }
}
