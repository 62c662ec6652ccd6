/*
 * Holds one shared Umeng ShareAction for building a share. initSharerAction must come first: it
 * creates the action for an activity and a platform. The image, web and music methods then attach
 * media to that same action, set the stored platform again, and return the action for further
 * chaining.
 */
package com.renvovia.app.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

/**
 * 描述：分享
 * 1.友盟分享模型对象
 * 2.图片、网页、音乐类型的设置
 * 3.设置点击分享的板块
 */
public class ShareUtil {

    private static final String TAG = "ShareUtil";
    private ShareAction mShareAction;
    private SHARE_MEDIA mPlatform;
    private ShareUtil() {

    }

    public static ShareUtil getShareUtilInstance() {

        return ShareUtilInstanceHolder.shareUtilInstance;
    }

    /**
     * The holder class is loaded only on the first call to getShareUtilInstance, so the instance
     * is created lazily and only once.
     */
    private static class ShareUtilInstanceHolder {
        private static final ShareUtil shareUtilInstance = new ShareUtil();
    }

    public ShareAction initSharerAction(Activity context, SHARE_MEDIA platform) {
        mPlatform = platform;
        // Each call replaces the previous action, so media attached before it is no longer used.
        mShareAction = new ShareAction(context);
        mShareAction.setPlatform(platform);
        return mShareAction;
    }

    public ShareAction initImageShare(UMImage umImage) {
        mShareAction.setPlatform(mPlatform).withMedia(umImage);
        return mShareAction;
    }

    public ShareAction initWebShare(UMWeb umWeb) {
        mShareAction.setPlatform(mPlatform).withMedia(umWeb);
        return mShareAction;
    }

    public ShareAction initMusicShare(UMusic umusic) {
        mShareAction.setPlatform(mPlatform).withMedia(umusic);
        return mShareAction;
    }

}
