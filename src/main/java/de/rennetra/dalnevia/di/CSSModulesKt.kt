/*
 * Declares Koin modules that build presenters, view models and their collaborators, and exposes
 * them as one list for startup. Every definition is a factory, so each injection gets a fresh
 * instance, and constructor arguments are resolved by type from the registered definitions.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.base.BasePresenter
import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.google.GoogleClientImpl
import de.rennetra.dalnevia.marketplace.viewmodel.VVGUserVerificationViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.features.auth.AuthInteractorImpl
import de.rennetra.dalnevia.signup.viewmodel.SplashViewModel
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module

fun getAllModules(): List<(KoinContext) -> ModuleDefinition> = cssModules

/**
 * override = true lets a definition here replace an existing one for the same type instead of
 * failing.
 */
val dalneviaPresenterModule = module(override = true) {

    factory {
        BasePresenter(get(), get(), get(), get(), get(), get())
    }
}

val cssViewModule = module(override = true) {

    // The cast binds this definition to AuthInteractor, so requests for the interface resolve
    // here.
    factory { AuthInteractorImpl(get(), get()) as AuthInteractor }

    // androidContext() only works once Koin was started with an Android context.
    factory<GoogleClient> { GoogleClientImpl(androidContext()) }

    // Although declared as a factory, this hands out the same object on every call.
    factory<SharedPreferenceManager> { SharedPreferenceManagerImpl }

    factory {
        SplashViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}


val vvgVerificationModules = module(override = true) {

    factory { VVGUserVerificationViewModel(get(), get(), get(), get(), get()) }
}

// Declared after the modules so they are initialized before being listed.
private val cssModules =
    listOf(
        cssViewModule,
        dalneviaPresenterModule,
        vvgVerificationModules
    )
