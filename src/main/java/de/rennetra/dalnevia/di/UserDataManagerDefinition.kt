/*
 * Koin factory function that creates a new UserDataManager on each call. It first resolves the
 * SharedPreferenceManager dependency from the registry of the module's Koin context.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.profile.UserDataManager
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class UserDataManagerDefinition constructor(
    private val definition: ModuleDefinition
) :
    Function1<ParameterList, UserDataManagerInterface> {

    override fun invoke(it: ParameterList): UserDataManagerInterface {
        // Looks up by type only, with an empty name and empty parameters; the cast throws if the
        // resolved object is not a SharedPreferenceManager.
        val sharedPreferenceManager: SharedPreferenceManager =
            this.definition.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferenceManager::class,
                null, emptyParameterDefinition())
            ) as SharedPreferenceManager
        return UserDataManager(sharedPreferenceManager)
    }
}
