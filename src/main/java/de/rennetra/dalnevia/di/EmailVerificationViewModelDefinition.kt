/*
 * Creates EmailVerificationViewModel objects as a (ParameterList) -> EmailVerificationViewModel
 * factory. On each invoke it resolves the shared preference manager, auth interactor, tracker,
 * profile interactor and user data manager through the held ModuleDefinition. It then constructs a
 * new view model from them. This factory mixes auth and profile collaborators, which the recovery
 * factories do not.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.signup.viewmodel.EmailVerificationViewModel
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

// Each constructor argument is resolved from the Koin instance registry with empty parameters.
internal class EmailVerificationViewModelDefinition(private val definition: ModuleDefinition) :
    (ParameterList) -> EmailVerificationViewModel {
    /**
     * parameters is unused, so the same five lookups run whatever the caller passes.
     */
    override fun invoke(parameters: ParameterList): EmailVerificationViewModel {
        // The first argument is requested by the concrete SharedPreferenceManager class rather
        // than an interface. The other four follow the constructor's positional order, and a key
        // that does not match its cast fails at the as cast with ClassCastException.
        return EmailVerificationViewModel(
            definition.c().c().n(
            InstanceRequest(
            "",
            SharedPreferenceManager::class,
            null,
            a()
        )
        ) as SharedPreferenceManager,
            definition.c().c().n(
            InstanceRequest(
            "",
            AuthInteractor::class,
            null,
            a()
        )
        ) as AuthInteractor,
            definition.c().c().n(
            InstanceRequest(
            "",
            TrackerManagerInterface::class,
            null,
            a()
        )
        ) as TrackerManagerInterface,
            definition.c().c().n(
            InstanceRequest(
            "",
            ProfileInteractorInterface::class,
            null,
            a()
        )
        ) as ProfileInteractorInterface,
            definition.c().c().n(
            InstanceRequest(
            "",
            UserDataManagerInterface::class,
            null,
            a()
        )
        ) as UserDataManagerInterface
            )
    }
}
