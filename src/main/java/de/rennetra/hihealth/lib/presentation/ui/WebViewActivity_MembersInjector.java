/*
 * Sets the webAppInterface field of a WebViewActivity from a provider. injectMembers asks the
 * provider once per call and hands the value to the static setter, which callers may also use
 * directly.
 */
package de.rennetra.hihealth.lib.presentation.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.hihealth.lib.utils.WebAppInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
    private final Provider<WebAppInterface> webAppInterfaceProvider;

    public WebViewActivity_MembersInjector(Provider<WebAppInterface> webAppInterfaceProvider) {
        this.webAppInterfaceProvider = webAppInterfaceProvider;
    }

    @Override
    public void injectMembers(WebViewActivity instance) {
        injectWebAppInterface(instance, webAppInterfaceProvider.get());
    }

    /**
     * Assigns the field directly, so webAppInterface must stay non-private and in this package.
     */
    @InjectedFieldSignature("de.rennetra.hihealth.lib.presentation.ui.WebViewActivity.webAppInterface")
    public static void injectWebAppInterface(WebViewActivity instance, WebAppInterface webAppInterface) {
        instance.webAppInterface = webAppInterface;
    }
}
