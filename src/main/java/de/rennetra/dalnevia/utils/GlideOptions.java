package de.rennetra.dalnevia.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type that GlideRequests stores its options as.
 */
public final class GlideOptions extends RequestOptions {
}
