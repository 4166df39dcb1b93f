/*
 * Supplies Koin with FitnessWrapper instances backed by FitnessWrapperImpl, and each invoke builds
 * a new one with no arguments.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.wrappers.FitnessWrapper
import de.rennetra.dalnevia.wrappers.FitnessWrapperImpl
import org.koin.core.parameter.ParameterList

internal object FitnessWrapperDefinition : Function1<ParameterList, FitnessWrapper> {
    override fun invoke(it: ParameterList): FitnessWrapper = FitnessWrapperImpl()
}
