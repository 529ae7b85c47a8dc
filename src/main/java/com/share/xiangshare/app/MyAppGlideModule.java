/*
 * An AppGlideModule with no overrides, so Glide keeps its default setup.
 */
package com.share.xiangshare.app;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {

}
