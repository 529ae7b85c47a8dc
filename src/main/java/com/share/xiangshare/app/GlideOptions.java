package com.share.xiangshare.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default options type GlideRequests stores.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
