package com.renvovia.app.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Overrides nothing, so every Glide option keeps its library default.
 */
public class MGlideModule extends AppGlideModule {
}
