/*
 * Empty annotated Glide module that makes Glide's annotation processor generate the app's Glide
 * API.
 */
package com.renvovia.app.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MGlideModule extends AppGlideModule {
}
