/*
 * Bottom popup for share actions. The constructor inflates the panel and routes the six share and
 * save buttons and the cancel button to onClick. Cancel only dismisses the panel; every other
 * button is passed to the host's listener, which decides what to share and whether to dismiss. The
 * panel is also meant to be handed to Umeng as the share callback, turning each outcome into a
 * toast on the activity.
 */
package com.renvovia.app.utils.means;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom share panel (WeChat, Moments, QQ, QZone, Weibo and an optional save button). Button taps
 * go to the OnSharerBtnClickListener; as the Umeng share callback it reports the share's outcome.
 */
public class SharerPanel extends PopupWindow implements View.OnClickListener, UMShareListener {
    /**
     * All six buttons share one click path; cancel is wired apart from them because it never
     * reaches the listener.
     */
    private static final int[] BUTTON_IDS = {R.id.btn_sharer_wx, R.id.btn_sharer_moments,
            R.id.btn_sharer_qq, R.id.btn_sharer_qzone, R.id.btn_sharer_weibo, R.id.btn_sharer_save};

    private final Activity mActivity;
    private final TextView mSaveBtn;
    private OnSharerBtnClickListener mListener;

    /** saveText labels the save button; null keeps its default label. */
    public SharerPanel(Activity activity, String saveText) {
        // The root is null because the popup has no parent yet. The panel fills the width, wraps
        // its height and is focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.panel_sharer, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        // Setting a background together with setOutsideTouchable lets a tap outside the panel
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_anim);
        View content = getContentView();
        for (int id : BUTTON_IDS) {
            // The layout must contain every id in BUTTON_IDS; a missing one makes findViewById
            // return null and this line throw.
            content.findViewById(id).setOnClickListener(this);
        }
        content.findViewById(R.id.btn_sharer_cancel).setOnClickListener(this);
        mSaveBtn = content.findViewById(R.id.btn_sharer_save);
        if (saveText != null) {
            mSaveBtn.setText(saveText);
        }
    }

    /**
     * GONE also removes the button's space from the row, unlike INVISIBLE.
     */
    public void setShowSaveBtn(boolean show) {
        mSaveBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnSharerBtnClickListener(OnSharerBtnClickListener listener) {
        mListener = listener;
    }

    /** Shows the panel at the bottom of the activity's window. */
    public void showPanel() {
        // A second call while the panel is showing does nothing. A finishing activity is skipped
        // because its window may no longer take a popup.
        if (isShowing() || mActivity.isFinishing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Only cancel closes the panel here; share and save taps leave it open unless the listener
        // dismisses it.
        if (v.getId() == R.id.btn_sharer_cancel) {
            dismiss();
        } else if (mListener != null) {
            mListener.onSharerClick(v);
        }
    }

    /**
     * Nothing is shown when a share starts; only its outcome is reported.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.showShort(mActivity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The throwable's message is appended when there is one; otherwise a plain failure text is
        // shown.
        ToastUtil.showShort(mActivity, t != null && t.getMessage() != null
                ? "分享失败：" + t.getMessage() : "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.showShort(mActivity, "分享已取消");
    }

    public interface OnSharerBtnClickListener {
        void onSharerClick(View view);
    }
}
