/*
 * Declares lookups of Android resources by id: drawables, colors, plain and formatted strings, and
 * asset file descriptors.
 */
package de.rennetra.dalnevia.utils;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceManagerInterface {

    /**
     * Only getDrawable may return null; the String and descriptor lookups are annotated non-null.
     */
    @Nullable
    Drawable getDrawable(@DrawableRes int resId);

    @NotNull
    AssetFileDescriptor openAssetFd(int resId);

    @NotNull
    String getFormattedString(@StringRes int resId, Object... args);

    int getColor(@ColorRes int resId);

    @NotNull
    String getString(@StringRes int resId);
}
