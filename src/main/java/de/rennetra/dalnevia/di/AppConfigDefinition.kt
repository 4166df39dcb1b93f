/*
 * Koin factory function that ignores its parameters and returns the AppConfig object itself, so
 * every resolution gets the same one.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import org.koin.core.parameter.ParameterList

internal class AppConfigDefinition constructor() :
    Function1<ParameterList, AppConfig> {

    companion object {
        val instance = AppConfigDefinition()
    }

    override fun invoke(it: ParameterList) = AppConfig
}
