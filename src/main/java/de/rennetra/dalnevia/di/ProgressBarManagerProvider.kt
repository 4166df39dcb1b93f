/*
 * Returns a newly constructed ProgressBarManager each time it is invoked, so no two calls to this
 * provider return the same instance.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.ProgressBarManager

import org.koin.core.parameter.ParameterList

internal object ProgressBarManagerProvider : Function1<ParameterList, de.rennetra.dalnevia.utils.ProgressBarManager> {
    override fun invoke(it: ParameterList): de.rennetra.dalnevia.utils.ProgressBarManager = ProgressBarManager()
}
