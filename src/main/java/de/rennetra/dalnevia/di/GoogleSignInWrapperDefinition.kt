/*
 * Supplies Koin with GoogleSignInWrapper instances backed by GoogleSignInWrapperImpl, and each
 * invoke builds a new one with no arguments.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.wrappers.GoogleSignInWrapper
import de.rennetra.dalnevia.wrappers.GoogleSignInWrapperImpl
import org.koin.core.parameter.ParameterList

internal object GoogleSignInWrapperDefinition : Function1<ParameterList, GoogleSignInWrapper> {
    override fun invoke(it: ParameterList): GoogleSignInWrapper = GoogleSignInWrapperImpl()
}
