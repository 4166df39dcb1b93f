/*
 * Koin factory function that returns a fresh UserLocalDataManagerImpl on each call. Its
 * SharedPreferenceManager comes from the instance registry of the module's Koin context.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.profile.UserLocalDataManager
import de.rennetra.dalnevia.profile.UserLocalDataManagerImpl
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class UserLocalDataManagerDefinition constructor(
    private val definition: ModuleDefinition
) :
    Function1<ParameterList, UserLocalDataManager> {

    override fun invoke(it: ParameterList): UserLocalDataManager {
        // Looks up by type with an empty name and empty parameters; a result of any other type
        // makes the cast throw.
        val sharedPreferenceManager: SharedPreferenceManager =
            this.definition.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferenceManager::class,
                null, emptyParameterDefinition())
            ) as SharedPreferenceManager
        // Callers only see the UserLocalDataManager interface.
        return UserLocalDataManagerImpl(sharedPreferenceManager)
    }
}
