/*
 * Entry point installed in ActivityComponent with one method that injects a WebViewActivity;
 * Hilt_WebViewActivity.inject casts its component to this interface to call it.
 */
package de.rennetra.hihealth.lib.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewActivity_GeneratedInjector {

    void injectWebViewActivity(WebViewActivity webViewActivity);
}
