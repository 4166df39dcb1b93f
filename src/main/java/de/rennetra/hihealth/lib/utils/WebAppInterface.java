/*
 * Bridge object whose JavascriptInterface methods a page's script can call once it is added to a
 * WebView. It relays close to the delegate and hands the stored token to the page, and both values
 * are set from native code.
 */
package de.rennetra.hihealth.lib.utils;

import android.webkit.JavascriptInterface;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class WebAppInterface {
    @Nullable
    public WebAppDelegate delegate;
    @Nullable
    public String jwt;

    public final void setDelegate(@Nullable WebAppDelegate delegate) {
        this.delegate = delegate;
    }

    public final void setJwt(@Nullable String jwt) {
        this.jwt = jwt;
    }

    @JavascriptInterface
    public final void close() {
        // Read into a local once, because bridge calls run off the main thread and the field could
        // be cleared between the null check and the call.
        WebAppDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.close();
        }
    }

    @JavascriptInterface
    @NotNull
    public final String getJwt() {
        String jwt = this.jwt;
        // An unset token becomes an empty string, so the script never receives null.
        return jwt == null ? "" : jwt;
    }
}
