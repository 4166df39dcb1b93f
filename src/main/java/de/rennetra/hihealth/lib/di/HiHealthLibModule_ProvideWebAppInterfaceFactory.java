/*
 * Supplies WebAppInterface to Dagger: get() delegates to the static provideWebAppInterface, which
 * calls the module's shared instance and null-checks the result. Nothing is cached, so each get()
 * returns whatever that module method returns on that call.
 */
package de.rennetra.hihealth.lib.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.hihealth.lib.utils.WebAppInterface;

@DaggerGenerated
public final class HiHealthLibModule_ProvideWebAppInterfaceFactory implements Factory<WebAppInterface> {
    @Override
    public WebAppInterface get() {
        // The factory holds no state, so get() and the static method give the same result.
        return provideWebAppInterface();
    }

    public static WebAppInterface provideWebAppInterface() {
        // Preconditions.checkNotNullFromProvides wraps the provider result, so a null from provideWebAppInterface cannot
        // reach Dagger as a valid binding.
        return Preconditions.checkNotNullFromProvides(HiHealthLibModule.instance.provideWebAppInterface());
    }

    /**
     * Loading this holder creates a factory instance and then discards it.
     */
    public static final class InstanceHolder {
        static {
            new HiHealthLibModule_ProvideWebAppInterfaceFactory();
        }
    }
}
