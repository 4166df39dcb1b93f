/*
 * Declares access to cached HTTP responses looked up by URL, plus per-type cache directories whose
 * entries are deleted by identifier.
 */
package de.rennetra.dalnevia.utils;

import android.content.Context;

import java.io.File;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface to manage session-related cache files.
 */
public interface SessionCacheUtilsInterface {
    @Nullable
    Response getCachedResponse(@Nullable String url);

    /**
     * Unlike getCachedResponse, this is annotated non-null even for a null url.
     */
    @NotNull
    String readCachedString(@Nullable String url);

    @NotNull
    File getCacheDir(@NotNull Context context, @NotNull SessionFileType type);

    boolean deleteCacheEntry(@NotNull Context context, @NotNull SessionFileType type, @NotNull String identifier);
}
