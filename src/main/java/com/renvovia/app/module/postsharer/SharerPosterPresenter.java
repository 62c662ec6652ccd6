/*
 * Captures the poster's on-screen content as a bitmap and either hands it to the Umeng share SDK
 * for one platform or saves it to storage. Each share or save action runs in the same order: lock
 * the window and show the progress bar, capture the ScrollView and WebView through a fresh
 * CaptureViewUtil, act on the bitmap, then hide the bar and unlock. Saving depends on
 * isPermissionGranted, which only checkedPermission sets.
 */
package com.renvovia.app.module.postsharer;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.renvovia.app.utils.CaptureViewUtil;

public class SharerPosterPresenter implements PosterSharerContract.presenter {
    private WebView mWebView;
    private ScrollView mScrollView;
    private PosterSharerContract.view mSharerView;
    private static final String TAG = "SharerPosterPresenter";
    /**
     * False until the view reports a permission result; only savePoster reads it.
     */
    private boolean isPermissionGranted;
    /**
     * Used as the context for UMImage and ShareAction, while mSharerView receives the UI calls.
     */
    private SharerPosterActivity mSharerPosterActivity;

    public SharerPosterPresenter(@NonNull PosterSharerContract.view mSharerView, @NonNull WebView mWebView, @NonNull ScrollView mScrollView, @NonNull SharerPosterActivity mSharerPosterActivity) {
        this.mSharerView = mSharerView;
        this.mWebView = mWebView;
        this.mScrollView = mScrollView;
        // Registering here is what sets the view's presenter, so callers need not call
        // setPresenter themselves.
        this.mSharerView.setPresenter(this);
        this.mSharerPosterActivity = mSharerPosterActivity;
    }

    @Override
    public void start() {
        // The poster starts loading before the permission check, so the page appears even while a
        // permission dialog is pending.
        loadPoster();
        mSharerView.checkPermissions();
    }

    @Override
    public void loadPoster() {
        mSharerView.showPoster();
    }

    @Override
    public void sharerToWx() {
        // The window stays untouchable and the progress bar visible for the whole capture and
        // share call, which runs on the calling thread.
        mSharerView.lockWindow();
        mSharerView.showLoading();
        // A new helper per action, so no capture state carries over between clicks.
        CaptureViewUtil captureViewUtil = new CaptureViewUtil();
        captureViewUtil.setScrollView(mScrollView);
        captureViewUtil.setWebView(mWebView);
        // A null bitmap means the capture failed; the else branch reports it and nothing is
        // shared.
        Bitmap bitmap = captureViewUtil.captureView();
        if (bitmap != null) {
            // The same bitmap is encoded twice, with 900 for the main image and 32 for its
            // thumbnail; thumb is the same object, not a copy.
            UMImage image = new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(bitmap, 900));
            Bitmap thumb = bitmap;
            image.setThumb(new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(thumb, 32)));
            new ShareAction(mSharerPosterActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
            // Recycled only after both byte arrays exist and share() has returned; the bitmap is
            // not touched after this point.
            bitmap.recycle();
        } else {
            // The failure toast appends a code taken from stack frame 1 of the current thread.
            mSharerView.showToast("分享失败(E-" + Thread.currentThread().getStackTrace()[1].getLineNumber() + ")");
        }
        // Here the helper is released on both the success and failure paths.
        captureViewUtil.releaseResource();
        mSharerView.releaseWindow();
        mSharerView.hideLoading();
    }

    @Override
    public void sharerToMoments() {
        // Same flow as sharerToWx, targeting SHARE_MEDIA.WEIXIN_CIRCLE instead of WEIXIN.
        mSharerView.lockWindow();
        mSharerView.showLoading();
        CaptureViewUtil captureViewUtil = new CaptureViewUtil();
        captureViewUtil.setScrollView(mScrollView);
        captureViewUtil.setWebView(mWebView);
        Bitmap bitmap = captureViewUtil.captureView();
        if (bitmap != null) {
            UMImage image = new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(bitmap, 900));
            Bitmap thumb = bitmap;
            image.setThumb(new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(thumb, 32)));
            new ShareAction(mSharerPosterActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
            bitmap.recycle();
            // Unlike sharerToWx, the helper is released only after a successful capture.
            captureViewUtil.releaseResource();
        } else {
            mSharerView.showToast("分享失败(E-" + Thread.currentThread().getStackTrace()[1].getLineNumber() + ")");
        }
        mSharerView.hideLoading();
        mSharerView.releaseWindow();
    }

    @Override
    public void savePoster() {
        mSharerView.lockWindow();
        mSharerView.showLoading();
        // Without a recorded grant, the lock and progress bar are undone before returning, and the
        // check runs again, which either asks the user or reports an existing grant straight back.
        if (!isPermissionGranted) {
            mSharerView.releaseWindow();
            mSharerView.showToast("请授予权限");
            mSharerView.hideLoading();
            mSharerView.checkPermissions();
            return;
        }
        CaptureViewUtil captureViewUtil = new CaptureViewUtil();
        captureViewUtil.setScrollView(mScrollView);
        captureViewUtil.setWebView(mWebView);
        // The captured bitmap is passed on as is, and captureAndSave's boolean alone decides which
        // toast appears.
        boolean complete = captureViewUtil.captureAndSave(captureViewUtil.captureView());
        if (complete) {
            mSharerView.showToast("已保存至本地");
        } else {
            mSharerView.showToast("保存失败");
        }
        mSharerView.releaseWindow();
        mSharerView.hideLoading();
    }

    /**
     * QQ, QZone and Weibo follow sharerToMoments step for step, differing only in the SHARE_MEDIA
     * target.
     */
    @Override
    public void callSharerQQ() {
        mSharerView.lockWindow();
        mSharerView.showLoading();
        CaptureViewUtil captureViewUtil = new CaptureViewUtil();
        captureViewUtil.setScrollView(mScrollView);
        captureViewUtil.setWebView(mWebView);
        Bitmap bitmap = captureViewUtil.captureView();
        if (bitmap != null) {
            UMImage image = new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(bitmap, 900));
            Bitmap thumb = bitmap;
            image.setThumb(new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(thumb, 32)));
            new ShareAction(mSharerPosterActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(image).share();
            bitmap.recycle();
            captureViewUtil.releaseResource();
        } else {
            mSharerView.showToast("分享失败(E-" + Thread.currentThread().getStackTrace()[1].getLineNumber() + ")");
        }
        mSharerView.hideLoading();
        mSharerView.releaseWindow();
    }

    @Override
    public void callSharerQZone() {
        mSharerView.lockWindow();
        mSharerView.showLoading();
        CaptureViewUtil captureViewUtil = new CaptureViewUtil();
        captureViewUtil.setScrollView(mScrollView);
        captureViewUtil.setWebView(mWebView);
        Bitmap bitmap = captureViewUtil.captureView();
        if (bitmap != null) {
            UMImage image = new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(bitmap, 900));
            Bitmap thumb = bitmap;
            image.setThumb(new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(thumb, 32)));
            new ShareAction(mSharerPosterActivity).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).share();

            bitmap.recycle();
            captureViewUtil.releaseResource();
        } else {
            mSharerView.showToast("分享失败(E-" + Thread.currentThread().getStackTrace()[1].getLineNumber() + ")");
        }
        mSharerView.hideLoading();
        mSharerView.releaseWindow();
    }

    @Override
    public void callSharerWeibo() {
        mSharerView.lockWindow();
        mSharerView.showLoading();
        CaptureViewUtil captureViewUtil = new CaptureViewUtil();
        captureViewUtil.setScrollView(mScrollView);
        captureViewUtil.setWebView(mWebView);
        Bitmap bitmap = captureViewUtil.captureView();
        if (bitmap != null) {
            UMImage image = new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(bitmap, 900));
            Bitmap thumb = bitmap;
            image.setThumb(new UMImage(mSharerPosterActivity, captureViewUtil.bitmap2Bytes(thumb, 32)));
            new ShareAction(mSharerPosterActivity).setPlatform(SHARE_MEDIA.SINA).withMedia(image).share();
            bitmap.recycle();
            captureViewUtil.releaseResource();
        } else {
            mSharerView.showToast("分享失败(E-" + Thread.currentThread().getStackTrace()[1].getLineNumber() + ")");
        }
        mSharerView.hideLoading();
        mSharerView.releaseWindow();
    }

    @Override
    public void checkedPermission(boolean isPermissionGranted) {
        // Overwritten on every report, so a later denial revokes an earlier grant for savePoster.
        this.isPermissionGranted = isPermissionGranted;
    }

}
