/*
 * Binds a title bar that is already inflated in an Activity's layout. init finds the back image,
 * title text and right-hand text by id, fills them from the constructor values and registers this
 * object as their click listener. onClick sends back-image clicks to TitleXMLClick and right-text
 * clicks to OnRightTagClickListener, which are read at click time, so setListener works before or
 * after init. init must run after the Activity's content view is set; until then the lookups
 * return null and those views are skipped.
 */
package com.renvovia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;

/**
 * Fills the title bar included in an Activity's layout (return_iv, tv_title, title_tv_right).
 * The context must be that Activity.
 */
public class TitleXML implements View.OnClickListener {

    private Context context;
    private String title;
    /** Whether the back image is shown. */
    private boolean isShowBack;
    private String rightTag;
    private ImageView returnIv;
    private TextView tvTitle;
    private TextView tvRight;
    private TitleXMLClick titleXMLClick;
    private OnRightTagClickListener onRightTagClickListener;

    public TitleXML(Context context, String title, boolean isShowBack) {
        this(context, title, isShowBack, null);
    }

    public TitleXML(Context context, String title, boolean isShowBack, String rightTag) {
        this.context = context;
        this.title = title;
        this.isShowBack = isShowBack;
        this.rightTag = rightTag;
    }

    public TitleXML init() {
        // The cast throws ClassCastException if the context is not an Activity.
        Activity activity = (Activity) context;
        returnIv = activity.findViewById(R.id.return_iv);
        tvTitle = activity.findViewById(R.id.tv_title);
        tvRight = activity.findViewById(R.id.title_tv_right);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (returnIv != null) {
            returnIv.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
            // The listener is attached even when the image is GONE, so it works if the image is
            // shown later.
            returnIv.setOnClickListener(this);
        }
        if (tvRight != null) {
            // A null or empty rightTag hides the right text and attaches no listener to it.
            if (TextUtils.isEmpty(rightTag)) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setText(rightTag);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setOnClickListener(this);
            }
        }
        return this;
    }

    public void setListener(TitleXMLClick titleXMLClick) {
        this.titleXMLClick = titleXMLClick;
    }

    /**
     * The one-argument setListener leaves any right-tag listener already set unchanged.
     */
    public void setListener(TitleXMLClick titleXMLClick, OnRightTagClickListener onRightTagClickListener) {
        this.titleXMLClick = titleXMLClick;
        this.onRightTagClickListener = onRightTagClickListener;
    }

    @Override
    public void onClick(View view) {
        // A null listener makes that click a no-op; other ids are ignored.
        switch (view.getId()) {
            case R.id.return_iv:
                if (titleXMLClick != null) {
                    titleXMLClick.onImage();
                }
                break;
            case R.id.title_tv_right:
                if (onRightTagClickListener != null) {
                    onRightTagClickListener.onClick();
                }
                break;
        }
    }

    public interface TitleXMLClick {
        void onImage();
    }

    public interface OnRightTagClickListener {
        void onClick();
    }
}
