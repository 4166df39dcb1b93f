/*
 * Builds an AuthInteractorImpl from the module's registered user data manager and Retrofit
 * provider each time Koin invokes it.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.features.auth.AuthInteractorImpl
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class AuthInteractorDefinition(private val module: ModuleDefinition) : (ParameterList) -> AuthInteractor {
    /**
     * The passed parameters are ignored; both lookups go through the captured module.
     */
    override fun invoke(it: ParameterList): AuthInteractor {
        return AuthInteractorImpl(module.get<UserDataManagerInterface>(), module.get<RetrofitInstanceProvider>())
    }
}
