/*
 * Creates a ReminderViewModel that needs no injected dependencies, so no module definition is
 * held.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.reminder.viewmodel.ReminderViewModel

import org.koin.core.parameter.ParameterList

/**
 * Declared as an object because it keeps no state, so a single instance is enough.
 */
object ReminderViewModelProvider : Function1<ParameterList, ReminderViewModel> {

    override fun invoke(parameterList: ParameterList): ReminderViewModel {
        return ReminderViewModel()
    }

}
