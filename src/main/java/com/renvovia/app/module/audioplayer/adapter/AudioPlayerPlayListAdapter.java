/*
 * Shows the audio play list as rows of titles taken from a list of FMClassData, and highlights the
 * row whose position equals the play list index held by the AudioPlayerManager singleton. The
 * caller supplies the list and an optional click listener through setters. Neither setter
 * refreshes the view, so the caller has to notify the adapter afterwards.
 */
package com.renvovia.app.module.audioplayer.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.fm.bean.FMClassData;

import java.util.List;

public class AudioPlayerPlayListAdapter extends RecyclerView.Adapter<AudioPlayerPlayListAdapter.AudioPlayerPlayListHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * Held by reference, so changes the caller makes to this list appear at the next bind or
     * count.
     */
    private List<FMClassData> mDataList;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setDataList(List<FMClassData> manager) {
        mDataList = manager;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public AudioPlayerPlayListAdapter.AudioPlayerPlayListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioPlayerPlayListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioPlayerPlayListHolder holder, int position) {
        // With a null or empty list nothing is bound; getItemCount also reports zero in that case.
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }

        // The listener is attached at bind time, so a listener set after a row is bound reaches
        // that row only once it is bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays correct after items move without a rebind.
                    mItemClickListener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }

        // Holders are recycled, so each property set in one branch is set again in the other;
        // otherwise a row that once held the playing item would keep green text, the icon and the
        // marquee. Example: with play list index 2, row 2 shows the icon and a scrolling title,
        // while rows 0, 1 and 3 show gray titles cut off with an ellipsis.
        if (AudioPlayerManager.getAudioManager().getPlayListIndex() == position) {
            holder.tvTitle.setTextColor(holder.itemView.getResources().getColor(R.color.theme_green));
            holder.ivCurrentPlay.setVisibility(View.VISIBLE);
            holder.tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.tvTitle.setSingleLine(true);
            // Marquee scrolling runs only while the TextView is selected and single-line, which is
            // why these are set together.
            holder.tvTitle.setSelected(true);
            holder.tvTitle.setLines(1);
            holder.tvTitle.setMaxLines(1);
            holder.tvTitle.setFocusable(true);
            holder.tvTitle.setFocusableInTouchMode(true);
        } else {
            holder.tvTitle.setTextColor(holder.itemView.getResources().getColor(R.color.gray_c));
            holder.ivCurrentPlay.setVisibility(View.GONE);
            holder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            holder.tvTitle.setSingleLine(false);
            holder.tvTitle.setLines(1);
            holder.tvTitle.setMaxLines(1);
            holder.tvTitle.setSelected(false);
            holder.tvTitle.setFocusable(false);
            holder.tvTitle.setFocusableInTouchMode(false);
        }

        holder.tvTitle.setText(mDataList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    class AudioPlayerPlayListHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView ivCurrentPlay;

        AudioPlayerPlayListHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_play_list_title);
            ivCurrentPlay = itemView.findViewById(R.id.iv_play_list_play);
        }
    }
}
