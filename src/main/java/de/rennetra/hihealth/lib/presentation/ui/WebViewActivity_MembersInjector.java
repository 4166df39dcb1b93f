package de.rennetra.hihealth.lib.presentation.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.hihealth.lib.utils.WebAppInterface;

@DaggerGenerated
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {

    @InjectedFieldSignature("de.rennetra.hihealth.lib.presentation.ui.WebViewActivity.webAppInterface")
    public static void injectWebAppInterface(WebViewActivity instance, WebAppInterface webAppInterface) {
        // The field is set directly, so it must not be private.
        instance.webAppInterface = webAppInterface;
    }
}
