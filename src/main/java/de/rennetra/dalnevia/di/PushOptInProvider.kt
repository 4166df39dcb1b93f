/*
 * Creates a PushNotificationOptInInteractor from the Android Context registered with Koin. It
 * exposes the interactor only as a PushOptInInterface.
 */
package de.rennetra.dalnevia.di

import android.content.Context

import de.rennetra.dalnevia.push_notification.PushNotificationOptInInteractor
import de.rennetra.dalnevia.push_notification.PushOptInInterface

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class PushOptInProvider(private val definition: ModuleDefinition) : Function1<ParameterList, PushOptInInterface> {
    override fun invoke(parameterList: ParameterList): PushOptInInterface {
        // The context comes from the Koin startup registration, not from the module's other
        // definitions.
        val context: Context = definition.androidContext()

        return PushNotificationOptInInteractor(context)
    }

}
