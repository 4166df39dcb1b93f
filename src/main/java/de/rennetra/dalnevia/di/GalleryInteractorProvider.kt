/*
 * Builds the GalleryInteractor binding as a GalleryInteractorImpl. Its only dependency, the
 * RetrofitInstanceProvider, is resolved from the module definition whenever Koin invokes this
 * provider.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.gallery.GalleryInteractor
import de.rennetra.dalnevia.network.features.gallery.GalleryInteractorImpl
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class GalleryInteractorProvider(val definition: ModuleDefinition) :
(ParameterList) -> GalleryInteractor {
    override fun invoke(it: ParameterList): GalleryInteractor {
        val retrofitFactory = definition.get<RetrofitInstanceProvider>()
        return GalleryInteractorImpl(
                retrofitFactory
        )
    }
}
