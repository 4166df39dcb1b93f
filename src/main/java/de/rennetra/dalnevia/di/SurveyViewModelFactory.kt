/*
 * Builds a SurveyViewModel with two dependencies resolved from the Koin module given to the
 * constructor, each typed by its constructor parameter.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.survey.viewmodel.SurveyViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class SurveyViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> SurveyViewModel {
    override fun invoke(p1: ParameterList): SurveyViewModel {
        return SurveyViewModel(module.get(), module.get())
    }
}
