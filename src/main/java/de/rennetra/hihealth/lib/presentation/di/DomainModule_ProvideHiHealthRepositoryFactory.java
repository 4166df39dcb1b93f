/*
 * Middle link of the chain from service to repository to use case: it turns a HiHealthService from
 * serviceProvider into a HiHealthRepository through DomainModule.INSTANCE and null-checks the
 * result.
 */
package de.rennetra.hihealth.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.hihealth.lib.data.api.HiHealthService;
import de.rennetra.hihealth.lib.domain.repository.HiHealthRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvideHiHealthRepositoryFactory implements Factory<HiHealthRepository> {
    /**
     * Read only inside get(); it must be assigned first, or get() throws NullPointerException.
     */
    public Provider<HiHealthService> serviceProvider;

    @Override
    public HiHealthRepository get() {
        // The service is resolved on each call before the repository is built.
        return createHiHealthRepository(serviceProvider.get());
    }

    public static HiHealthRepository createHiHealthRepository(HiHealthService service) {
        // The repository passes through the same Preconditions.checkNotNullFromProvides check.
        return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideHiHealthRepository(service));
    }
}
