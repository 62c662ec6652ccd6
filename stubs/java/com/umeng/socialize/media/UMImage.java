package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the Umeng share SDK: an image to share (a URL, a resource id or bytes). */
public class UMImage extends BaseMediaObject {
    private final Object mSource;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    public UMImage(Context context, byte[] bytes) {
        mSource = bytes;
    }
}
