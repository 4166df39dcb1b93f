/*
 * Marks the app's Glide module; the empty body keeps Glide's default setup.
 */
package de.rennetra.dalnevia.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class DalneviaGlideModule extends AppGlideModule {
}
