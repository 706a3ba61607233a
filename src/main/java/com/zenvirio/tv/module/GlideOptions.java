package com.zenvirio.tv.module;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests stores for every request (see setRequestOptions there). It adds
 * nothing to RequestOptions: the app declares no GlideExtension, so there are no extra options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
