/*
 * Stateless singleton object that creates a fresh QuizViewModel, which has no dependencies, on
 * every invoke.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.sessionflow.viewmodel.QuizViewModel
import org.koin.core.parameter.ParameterList

internal object QuizViewModelFactory : (ParameterList) -> QuizViewModel {

    override fun invoke(it: ParameterList): QuizViewModel {
        return QuizViewModel()
    }

}
