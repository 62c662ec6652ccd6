/*
 * Shows the audio manager's play list as a bottom popup over the hosting activity. The constructor
 * inflates the panel, fills the RecyclerView once from AudioPlayerManager and hooks row clicks to
 * prepare that position. Window settings and dimming are applied in showPanel rather than in the
 * constructor, and the list is reloaded from the manager each time the panel is shown. The context
 * must be an Activity, because the dimming casts it.
 */
package com.renvovia.app.module.audioplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renvovia.app.R;
import com.renvovia.app.module.audioplayer.adapter.AudioPlayerPlayListAdapter;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;

/**
 * 音频播放列表界面
 */
public class AudioPlayListPanel extends PopupWindow {
    private Context mContext;
    private View mPopupView;
    private RecyclerView rcPlayList;
    private AudioPlayerPlayListAdapter mPlayListAdapter;

    public AudioPlayListPanel(Context context) {
        super(context);
        mContext = context;
        initalize();
    }

    private void initalize() {
        mPopupView = LayoutInflater.from(mContext).inflate(R.layout.content_audio_play_list_panel, null);
        rcPlayList = mPopupView.findViewById(R.id.rc_audio_player_play_list);
        setContentView(mPopupView);
        mPlayListAdapter = new AudioPlayerPlayListAdapter();
        mPlayListAdapter.setDataList(AudioPlayerManager.getAudioManager().getPlayList());
        rcPlayList.setLayoutManager(new LinearLayoutManager(mContext));
        rcPlayList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rcPlayList.setAdapter(mPlayListAdapter);
        mPlayListAdapter.setItemClickListener(new AudioPlayerPlayListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // Tapping a row asks the shared manager to prepare that index, then redraws every
                // row.
                AudioPlayerManager.getAudioManager().prepare(pos);
                mPlayListAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Runs on each showPanel call, so the dismiss listener is replaced rather than stacked, and
     * the dim is reapplied every time.
     */
    private void initWindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pop_anim);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x0000);
        this.setBackgroundDrawable(dw);
        // Dims the activity to 0.8 alpha while the list is open; the dismiss listener restores 1f.
        backgroundAlpha((Activity) mContext, 0.8f);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) mContext, 1f);
            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        // The alpha applies to the activity's entire window, not to the popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    public void showPanel() {
        initWindow();
        showAtLocation(mPopupView, Gravity.BOTTOM, 0, 0);
        // Fetches the play list again after showing, so changes made since construction appear.
        mPlayListAdapter.setDataList(AudioPlayerManager.getAudioManager().getPlayList());
        mPlayListAdapter.notifyDataSetChanged();
    }
}
