/*
 * Produces an ImagePickerViewModel for Koin from three resolved dependencies: a GalleryInteractor,
 * a ProfileInteractorInterface and a UserDataManagerInterface.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.viewmodel.ImagePickerViewModel
import de.rennetra.dalnevia.network.features.gallery.GalleryInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ImagePickerViewModelFactory(
  protected val moduleDefinition: ModuleDefinition
) :
  Function1<ParameterList, ImagePickerViewModel> {

  override fun invoke(parameterList: ParameterList): ImagePickerViewModel {
    // GalleryInteractor is requested by its concrete type, so Koin must have a definition
    // registered under that class and not only under an interface.
    val gi: GalleryInteractor = moduleDefinition.get()

    val pii: ProfileInteractorInterface = moduleDefinition.get()

    val udmi: UserDataManagerInterface = moduleDefinition.get()

    return ImagePickerViewModel(gi, pii, udmi)
  }
}
