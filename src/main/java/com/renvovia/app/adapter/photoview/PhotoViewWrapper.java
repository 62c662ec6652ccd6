/*
 * Wraps a zoomable PhotoView and a progress layout in one RelativeLayout so a screen can show a
 * placeholder until an image URL is supplied. Both constructors store the context and call init(),
 * which adds the image view hidden and the inflated progress view on top of it. Calling setUrl()
 * swaps which child is visible and hands the URL to Glide. getImageView() exposes the inner
 * PhotoView to callers.
 */
package com.renvovia.app.adapter.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.renvovia.app.R;

/**
 * 自定义ImageView Wrapper, 通过RelativeLayout包装PhotoView, 并在加载前显示进度视图
 */
public class PhotoViewWrapper extends RelativeLayout {
    protected PhotoView photoView;
    protected Context mContext;
    protected View loadingDialog;

    public PhotoViewWrapper(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PhotoViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PhotoView getImageView() {
        return photoView;
    }

    /**
     * Both children share one MATCH_PARENT params object, so each fills the wrapper. The progress
     * view is added last and is drawn above the image view.
     */
    protected void init() {
        photoView = new PhotoView(mContext);
        photoView.enable();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(params);
        addView(photoView);
        photoView.setVisibility(View.GONE);

        // Inflating with a null root drops the layout's own root layout attributes, which is why
        // params are set by hand on the next line.
        loadingDialog = LayoutInflater.from(mContext).inflate(R.layout.photo_view_zoom_progress, null);
        loadingDialog.setLayoutParams(params);
        addView(loadingDialog);
    }

    /**
     * Hides the progress view and shows the image view as soon as the Glide request is started. A
     * thumbnail at 0.1 of full size is requested alongside the full image.
     */
    public void setUrl(String bigurl) {
        loadingDialog.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bigurl).thumbnail(0.1f).into(photoView);
    }
}
