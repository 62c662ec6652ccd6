package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK: a mini-program to share (the app only declares one). */
public class UMMin extends BaseMediaObject {
}
