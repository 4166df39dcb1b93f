/*
 * Builds a PushNotificationOptInViewModel from four dependencies resolved from the Koin module.
 * These are the push opt-in interactor, the tracker, the shared preferences manager and the common
 * utilities. A fresh view model is returned on each invocation.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.push_notification.PushOptInInterface
import de.rennetra.dalnevia.push_notification.viewmodel.PushNotificationOptInViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class PushNotificationOptInViewModelProvider(private val definition: ModuleDefinition) : Function1<ParameterList, PushNotificationOptInViewModel> {

    override fun invoke(parameterList: ParameterList): PushNotificationOptInViewModel {
        // The push opt-in dependency is resolved through its interface type. The view model
        // therefore gets whatever PushOptInInterface the module defines.
        val pushOptInInterface:PushOptInInterface = definition.get()
        val trackerManagerInterface:TrackerManagerInterface = definition.get()
        val sharedPreferenceManager:SharedPreferenceManager = definition.get()
        val commonUtilsInterface:CommonUtilsInterface = definition.get()

        // The constructor arguments are positional and must keep this order to match
        // PushNotificationOptInViewModel.
        return PushNotificationOptInViewModel(pushOptInInterface, trackerManagerInterface, sharedPreferenceManager, commonUtilsInterface)
    }

}
