/*
 * Contract for saving an image read from an InputStream under a date string and returning a
 * non-null Uri.
 */
package de.rennetra.dalnevia.progress.domain.repository;

import android.net.Uri;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public interface SharingImageFile {

    @NotNull
    public Uri saveSharingImage(@NotNull InputStream inputStream, @NotNull String dateString);
}
