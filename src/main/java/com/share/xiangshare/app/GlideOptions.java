package com.share.xiangshare.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default options type GlideRequests stores, written by hand in place of Glide's generated one.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
