/*
 * Registers the terms view model with Koin when invoked with a module definition; each lookup
 * builds a new UpdatedTermsViewModel whose two arguments are resolved by type.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.terms.viewmodel.UpdatedTermsViewModel
import org.koin.dsl.context.ModuleDefinition

object TermsModule : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) {
        registerTermsBeans(module)
    }

    private fun registerTermsBeans(module: ModuleDefinition) {
        // resolves the AuthInteractor and the UserDataManagerInterface
        module.factory {
            UpdatedTermsViewModel(module.get(),
                module.get())
        }
    }
}
