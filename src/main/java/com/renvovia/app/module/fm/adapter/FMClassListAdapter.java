/*
 * Shows a course's audio lessons in a RecyclerView with a trailing footer row whenever the list is
 * non-empty. Normal rows show duration, play count and title, plus a status icon and title color.
 * Unbought lessons get a lock; bought ones get a playing icon when the AudioPlayerManager's
 * current item has the same uuid. Bought lessons without a play-list index receive the next value
 * of a running counter when first bound. The footer holder is kept so setLoadTip can change its
 * text later, and row clicks go to an optional listener with the row's current position and data.
 */
package com.renvovia.app.module.fm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.ToastUtil;

import java.util.List;

public class FMClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private List<FMClassData> mDataList;

    private FMClassItemClickListener mFMClassItemClickListener;

    /**
     * Running counter shared by all rows; it only increases, so indexes follow the order in which
     * bought lessons are first bound.
     */
    private int mPlayListIndex = 0;

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up on the next
     * bind.
     */
    public void setDataList(List<FMClassData> dataList) {
        mDataList = dataList;
    }

    public void setFMClassItemClickListener(FMClassItemClickListener FMClassItemClickListener) {
        mFMClassItemClickListener = FMClassItemClickListener;
    }

    /**
     * Refers to the most recently created footer; it is null until the footer row is first
     * created.
     */
    private FMClassItemFooterHolder mFooterHolder;

    public FMClassListAdapter() {
    }

    /**
     * Does nothing before the footer exists, so a tip set earlier is not applied when the footer
     * appears.
     */
    public void setLoadTip(String strTip){
        if (mFooterHolder != null){
            mFooterHolder.tvItemFooter.setText(strTip);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new FMClassItemViewHolder(LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_fm_class_list, viewGroup, false));
        } else {
            mFooterHolder = new FMClassItemFooterHolder(LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_footer, viewGroup, false));

            // With fewer than 10 lessons the footer gets the no-more text when created; with 10 or
            // more it keeps its layout text until setLoadTip changes it.
            if (mDataList.size() < 10){
                mFooterHolder.tvItemFooter.setText(R.string.text_footer_no_more);
            }

            return mFooterHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The footer's position equals the list size, so it fails this check and is never bound
        // here.
        if (mDataList != null && i < mDataList.size()) {
            try {
                if (viewHolder instanceof FMClassItemViewHolder) {
                    initNormalItem(viewHolder, i);
                }
            } catch (Exception e) {
                // Any exception while binding a row is shown as a short toast instead of
                // propagating.
                ToastUtil.showShort(App.appContext, e.getMessage());
            }
        }
    }

    private void initNormalItem(final RecyclerView.ViewHolder viewHolder, int i) {
        if (mDataList != null && mDataList.get(i) != null) {
            FMClassItemViewHolder holder = (FMClassItemViewHolder) viewHolder;
            if (mFMClassItemClickListener != null) {
                // The position is read at click time, not captured from i, so the listener still
                // points at the right item after rows shift.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFMClassItemClickListener.onClick(v, viewHolder.getLayoutPosition(),
                                mDataList.get(viewHolder.getLayoutPosition()));
                    }
                });
            }

            holder.tvClassTotalTime.setText(mDataList.get(i).getAudioTime());
            // getViewedNum must not return null, since concat is called on it.
            holder.tvClassPlayCount.setText(mDataList.get(i).getViewedNum().concat("次播放"));
            holder.tvClassTitle.setText(mDataList.get(i).getName());

            checkCurrentPlay(holder, i);
        }
    }

    private void checkCurrentPlay(@NonNull FMClassItemViewHolder holder, int i){
        if (mDataList.get(i).getCheckBuy()){

            // Example: if lessons 0 and 2 are bought and bound in that order, they get indexes "0"
            // and "1"; an index already set is never replaced.
            if (TextUtils.isEmpty(mDataList.get(i).getPlayListIndex())){
                mDataList.get(i).setPlayListIndex(String.valueOf(mPlayListIndex++));
            }

            // The uuid check runs only when the player's play list is non-empty, and
            // getCurrentFMData must then return an item.
            if (AudioPlayerManager.getAudioManager().getPlayList() != null
                    && AudioPlayerManager.getAudioManager().getPlayList().size() > 0
                    && AudioPlayerManager.getAudioManager().getCurrentFMData().getUuid().equals(mDataList.get(i).getUuid())){
                holder.tvClassTitle.setTextColor(holder.itemView.getResources().getColor(R.color.theme_green));

                GlideApp.with(holder.itemView.getContext()).asDrawable().thumbnail(0.5f)
                        .load(R.drawable.ic_headphone_play)
                        .into(holder.ivClassStatus);
            }else{
                holder.tvClassTitle.setTextColor(holder.itemView.getResources().getColor(R.color.gray_c));

                GlideApp.with(holder.itemView.getContext()).asDrawable().thumbnail(0.5f)
                        .load(R.drawable.ic_headphone_default)
                        .into(holder.ivClassStatus);
            }
        }else{
            // 标记课程的未购买状态
            holder.tvClassTitle.setTextColor(holder.itemView.getResources().getColor(R.color.gray_c));

            GlideApp.with(holder.itemView.getContext()).asDrawable().thumbnail(0.5f)
                    .load(R.drawable.ic_lock)
                    .into(holder.ivClassStatus);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 5 lessons give 6 rows, and an empty or null list gives 0
        // rows and no footer.
        if (mDataList != null && mDataList.size() > 0) {
            return mDataList.size() + 1;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, which is 0 when the list is null, so
        // mDataList is set whenever this runs.
        if (position >= mDataList.size()) {
            return VIEW_TYPE_FOOTER;
        }

        return VIEW_TYPE_NORMAL;
    }

    class FMClassItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassTitle;
        ImageView ivClassStatus;
        TextView tvClassPlayCount;
        TextView tvClassTotalTime;

        FMClassItemViewHolder(View itemView) {
            super(itemView);
            tvClassTitle = itemView.findViewById(R.id.tv_fm_course_class_title);
            tvClassPlayCount = itemView.findViewById(R.id.tv_fm_course_class_play_count);
            tvClassTotalTime = itemView.findViewById(R.id.tv_fm_course_class_total_time);
            ivClassStatus = itemView.findViewById(R.id.iv_fm_class_status);
        }
    }

    class FMClassItemFooterHolder extends RecyclerView.ViewHolder {
        TextView tvItemFooter;

        FMClassItemFooterHolder(View itemView) {
            super(itemView);
            tvItemFooter = itemView.findViewById(R.id.tv_list_footer);
        }
    }

    public interface FMClassItemClickListener {
        void onClick(View view, int position, FMClassData fmClassItemData);
    }
}
