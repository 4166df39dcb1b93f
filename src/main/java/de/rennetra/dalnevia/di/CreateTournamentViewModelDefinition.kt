/*
 * Assembles a CreateTournamentViewModel from seven dependencies: challenge and gallery
 * interactors, a dynamic link manager, tracker, resource and user data managers, and common
 * utilities. Each one is fetched in turn through an InstanceRequest that carries its class. The
 * object that comes back is cast to that class, and the seven are then passed to the constructor
 * by position.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.CreateTournamentViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.features.gallery.GalleryInteractor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class CreateTournamentViewModelDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, CreateTournamentViewModel> {
  /**
   * Lookups run top to bottom. If a lookup or cast fails for an early dependency, invoke stops
   * there: the later dependencies are never requested and no view model is returned.
   */
  public override fun invoke(params: ParameterList): CreateTournamentViewModel {
    val challengeInteractor = definition.c().c().n(InstanceRequest("", ChallengeInteractorInterface::class, null, ParameterListKt.a())) as ChallengeInteractorInterface
    val galleryInteractor = definition.c().c().n(InstanceRequest("", GalleryInteractor::class, null, ParameterListKt.a())) as GalleryInteractor
    val dynamicLinkManager = definition.c().c().n(InstanceRequest("", DynamicLinkManagerInterface::class, null, ParameterListKt.a())) as DynamicLinkManagerInterface
    val trackerManager = definition.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, ParameterListKt.a())) as TrackerManagerInterface
    val resourceManager = definition.c().c().n(InstanceRequest("", ResourceManagerInterface::class, null, ParameterListKt.a())) as ResourceManagerInterface
    val commonUtils = definition.c().c().n(InstanceRequest("", CommonUtilsInterface::class, null, ParameterListKt.a())) as CommonUtilsInterface
    val userDataManager = definition.c().c().n(InstanceRequest("", UserDataManagerInterface::class, null, ParameterListKt.a())) as UserDataManagerInterface
    // The arguments are passed by position, so any new dependency has to be requested above this
    // line and inserted here at the slot the constructor expects.
    return CreateTournamentViewModel(challengeInteractor, galleryInteractor, dynamicLinkManager, trackerManager, resourceManager, commonUtils,
        userDataManager)
  }
}
