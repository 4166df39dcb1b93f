/*
 * Registers the search feature's interactors and view models on a Koin module definition when
 * invoked with it. Every registration uses factory, so each lookup builds a new instance, and each
 * get() fills a constructor argument from whatever the module graph provides for the inferred
 * type.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.search.SearchInteractor
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractor
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.search.viewmodel.AddProgrammeViewModel
import de.rennetra.dalnevia.search.viewmodel.ProgrammeAddedViewModel
import de.rennetra.dalnevia.search.viewmodel.ProgrammeDetailsViewModel
import de.rennetra.dalnevia.search.viewmodel.ProgrammeListViewModel
import de.rennetra.dalnevia.search.viewmodel.SearchProgrammeViewModel
import org.koin.dsl.context.ModuleDefinition

/**
 * Search koin module definition
 */
internal object SearchModuleDefinition : (ModuleDefinition) -> Unit {
    override operator fun invoke(definition: ModuleDefinition) {
        registerBeans(definition)
    }

    private fun registerBeans(definition: ModuleDefinition) = with(definition) {

        // The cast makes the definition's type the interface, so consumers that request
        // SearchInteractorInterface resolve to this implementation.
        factory { SearchInteractor(get()) as SearchInteractorInterface }

        factory { SessionInteractor(get(), get()) as SessionInteractorInterface }

        factory { SearchProgrammeViewModel(get(), get()) }

        factory { ProgrammeListViewModel(get(), get(), get()) }

        factory { ProgrammeDetailsViewModel(get(), get(), get()) }

        factory { AddProgrammeViewModel(get(), get()) }

        // ProgrammeAddedViewModel takes no constructor dependencies, so it needs no get() calls.
        factory { ProgrammeAddedViewModel() }

    }
}
