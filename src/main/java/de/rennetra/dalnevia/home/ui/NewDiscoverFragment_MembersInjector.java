/*
 * Static setters that assign injected dependencies directly into NewDiscoverFragment's localize
 * and navigation fields, so those fields cannot be private. Each setter's field-signature
 * annotation names the field it writes.
 */
package de.rennetra.dalnevia.home.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.common.localize.Localize;
import de.rennetra.dalnevia.presentation.navigation.DiscoverNavigation;

@DaggerGenerated
public final class NewDiscoverFragment_MembersInjector {

    @InjectedFieldSignature("de.rennetra.dalnevia.home.ui.NewDiscoverFragment.localize")
    public static void injectLocalize(NewDiscoverFragment instance, Localize localize) {
        instance.localize = localize;
    }

    @InjectedFieldSignature("de.rennetra.dalnevia.home.ui.NewDiscoverFragment.navigation")
    public static void injectNavigation(NewDiscoverFragment instance, DiscoverNavigation navigation
    ) {
        instance.navigation = navigation;
    }
}
