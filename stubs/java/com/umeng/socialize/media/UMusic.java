package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK: a piece of music to share. */
public class UMusic extends BaseMediaObject {
    private final String mUrl;
    private String mTargetUrl;

    public UMusic(String url) {
        mUrl = url;
    }

    public void setmTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }
}
