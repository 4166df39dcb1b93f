/*
 * Creates a ProgrammeAddedViewModel that takes no dependencies, so the one factory held in the
 * companion can serve every registration.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.search.viewmodel.ProgrammeAddedViewModel
import org.koin.core.parameter.ParameterList

internal class ProgrammeAddedViewModelFactory : (ParameterList) -> ProgrammeAddedViewModel {

    companion object {
        val instance = ProgrammeAddedViewModelFactory()
    }

    override fun invoke(parameters: ParameterList): ProgrammeAddedViewModel = ProgrammeAddedViewModel()
}
