package com.youth.banner;

/** Stand-in for the youth banner 1.x library (not served): the indicator styles. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
}
