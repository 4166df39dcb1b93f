package de.rennetra.dalnevia.utils;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the small icon resource and a non-null large bitmap for a push notification.
 */
public interface PushNotificationImageInterface {

    int getNotificationIconRes();

    @NotNull
    Bitmap getLargeIcon();
}
