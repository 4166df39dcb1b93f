/*
 * Builds a CourseInteractor from the RetrofitInstanceProvider resolved through the held
 * ModuleDefinition, shaped as a Koin definition lambda; the ParameterList given at lookup is
 * ignored.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.course.CourseInteractor
import de.rennetra.dalnevia.network.features.course.CourseInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class CourseInteractorFactory(private val module: ModuleDefinition) : (ParameterList) -> CourseInteractorInterface {
    override fun invoke(parameters: ParameterList): CourseInteractorInterface {
        return CourseInteractor(module.get<RetrofitInstanceProvider>())
    }
}
