/*
 * Wraps the Android Context held by the Koin module in a PushNotificationImage. Callers receive it
 * only through PushNotificationImageInterface.
 */
package de.rennetra.dalnevia.di

import android.content.Context

import de.rennetra.dalnevia.utils.PushNotificationImage
import de.rennetra.dalnevia.utils.PushNotificationImageInterface

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class PushNotificationImageProvider(private val definition: ModuleDefinition) : Function1<ParameterList, PushNotificationImageInterface> {

    override fun invoke(parameterList: ParameterList): PushNotificationImageInterface {
        // androidContext() returns the Context registered with Koin at startup. It fails if none
        // was registered.
        val context:Context = definition.androidContext()

        return PushNotificationImage(context)
    }

}
