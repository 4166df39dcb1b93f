/*
 * Builds a new CoroutineContextProvider on every invocation; the object holds no state and never
 * reads the ParameterList it is given.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.sessionflow.utils.CoroutineContextProvider

import org.koin.core.parameter.ParameterList

internal object CoroutineContextProviderProvider : Function1<ParameterList, de.rennetra.dalnevia.sessionflow.utils.CoroutineContextProvider> {
    override fun invoke(it: ParameterList): CoroutineContextProvider = CoroutineContextProvider()
}
