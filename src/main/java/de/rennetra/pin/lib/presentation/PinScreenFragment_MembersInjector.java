/*
 * Fills PinScreenFragment's localize and navigation fields. injectMembers takes one instance from
 * each Provider and hands it to a static setter that assigns the field directly, so the fields
 * must stay reachable from this package. The static setters can also be called on their own with
 * instances in hand.
 */
package de.rennetra.pin.lib.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.common.localize.Localize;
import de.rennetra.common.navigation.Navigation;
import de.rennetra.pin.lib.di.PinNavigationQualifier;

import javax.inject.Provider;

@DaggerGenerated
public final class PinScreenFragment_MembersInjector implements MembersInjector<PinScreenFragment> {
    /**
     * Providers are stored rather than instances, so each injectMembers call asks them for values
     * again.
     */
    private final Provider<Localize> localizeProvider;
    private final Provider<Navigation> navigationProvider;

    public PinScreenFragment_MembersInjector(Provider<Localize> localizeProvider, Provider<Navigation> navigationProvider) {
        this.localizeProvider = localizeProvider;
        this.navigationProvider = navigationProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PinScreenFragment pinScreenFragment) {
        // localize is assigned before navigation, and each get runs only at injection time.
        injectLocalize(pinScreenFragment, this.localizeProvider.get());
        injectNavigation(pinScreenFragment, this.navigationProvider.get());
    }

    @InjectedFieldSignature("de.rennetra.pin.lib.presentation.PinScreenFragment.localize")
    public static void injectLocalize(PinScreenFragment pinScreenFragment, Localize localize) {
        pinScreenFragment.localize = localize;
    }

    /**
     * Marks the Navigation assigned here as the PinNavigationQualifier binding rather than an
     * unqualified Navigation.
     */
    @PinNavigationQualifier
    @InjectedFieldSignature("de.rennetra.pin.lib.presentation.PinScreenFragment.navigation")
    public static void injectNavigation(PinScreenFragment pinScreenFragment, Navigation navigation) {
        pinScreenFragment.navigation = navigation;
    }
}
