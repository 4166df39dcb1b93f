/*
 * Builds a CategoryDetailsViewModel with no dependencies and never reads the Koin parameter list
 * it is handed.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.progress.veiwmodel.CategoryDetailsViewModel
import org.koin.core.parameter.ParameterList

internal object CategoryDetailsViewModelDefinition : (ParameterList) -> CategoryDetailsViewModel {
    override fun invoke(p1: ParameterList): CategoryDetailsViewModel {
        return CategoryDetailsViewModel()
    }
}
