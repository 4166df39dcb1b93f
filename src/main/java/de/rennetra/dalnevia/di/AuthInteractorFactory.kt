/*
 * Creates the authentication interactor by looking up a RetrofitInstanceProvider through the held
 * module and wrapping it in AuthInteractorImpl.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.authentication.AuthInteractor
import de.rennetra.dalnevia.network.features.authentication.AuthInteractorImpl
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class AuthInteractorFactory(private val module: ModuleDefinition) : Function1<ParameterList, AuthInteractor>{
	override fun invoke(it: ParameterList): AuthInteractor {
		// The declared result is the AuthInteractor interface, while the object built is
		// AuthInteractorImpl.
		return AuthInteractorImpl(module.c().c().n<RetrofitInstanceProvider>(InstanceRequest("", RetrofitInstanceProvider::class, null, a())))
	}
}
