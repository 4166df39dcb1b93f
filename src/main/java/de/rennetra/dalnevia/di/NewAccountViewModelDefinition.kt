/*
 * Provides NewAccountViewModel instances as a (ParameterList) -> NewAccountViewModel function.
 * Each invoke pulls six collaborators through the held ModuleDefinition and passes them to the
 * constructor. These include a GoogleClient and a UserDataManagerInterface, which the recovery
 * factories do not request. Nothing is kept between calls.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.signup.viewmodel.NewAccountViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

// Each constructor argument is resolved from the Koin instance registry with empty parameters.
internal class NewAccountViewModelDefinition(private val definition: ModuleDefinition) :
    (ParameterList) -> NewAccountViewModel {
    /**
     * The parameters list is ignored, so the view model receives only what the six lookups return.
     */
    override fun invoke(parameters: ParameterList): NewAccountViewModel {
        // The six positional arguments are auth, common utils, Google client, tracker, resources
        // and user data. They are looked up left to right, so a failing GoogleClient lookup stops
        // the tracker and later lookups from running. A type mismatch throws ClassCastException.
        return NewAccountViewModel(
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
            CommonUtilsInterface::class,
            null,
            a()
        )
        ) as CommonUtilsInterface,
            definition.c().c().n(
            InstanceRequest(
            "",
            GoogleClient::class,
            null,
            a()
        )
        ) as GoogleClient,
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
            ResourceManagerInterface::class,
            null,
            a()
        )
        ) as ResourceManagerInterface,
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
