package com.youth.banner.listener;

/** Stand-in for the youth banner 1.x library: a click on the page at a position. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
