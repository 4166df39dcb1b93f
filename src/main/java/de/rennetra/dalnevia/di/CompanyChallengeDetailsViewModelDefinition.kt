/*
 * Produces a CompanyChallengeDetailsViewModel from six collaborators: a challenge interactor, a
 * tracker manager, a resource manager, common utilities, a dynamic link manager and a self-service
 * interactor. Each one is requested by class through the held ModuleDefinition and cast to the
 * requested type. They are then handed to the constructor by position, so the argument order on
 * the return line has to follow the constructor's parameter order.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.CompanyChallengeDetailsViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

/**
 * Because the class implements Function1, an instance can be used wherever a function from
 * ParameterList to this view model is expected, and every invoke call constructs a new view model.
 */
internal class CompanyChallengeDetailsViewModelDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, CompanyChallengeDetailsViewModel> {
  public override fun invoke(params: ParameterList): CompanyChallengeDetailsViewModel {
    val challengeInteractor = definition.c().c().n(InstanceRequest("", ChallengeInteractorInterface::class, null, ParameterListKt.a())) as ChallengeInteractorInterface
    val trackerManager = definition.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, ParameterListKt.a())) as TrackerManagerInterface
    val resourceManager = definition.c().c().n(InstanceRequest("", ResourceManagerInterface::class, null, ParameterListKt.a())) as ResourceManagerInterface
    val commonUtils = definition.c().c().n(InstanceRequest("", CommonUtilsInterface::class, null, ParameterListKt.a())) as CommonUtilsInterface
    val dynamicLinkManager = definition.c().c().n(InstanceRequest("", DynamicLinkManagerInterface::class, null, ParameterListKt.a())) as DynamicLinkManagerInterface
    // The self-service dependency is requested and cast by the SelfServiceInteractor interface
    // type, so this code never names the class that implements it.
    val selfServiceInteractor = definition.c().c().n(InstanceRequest("", SelfServiceInteractor::class, null, ParameterListKt.a())) as SelfServiceInteractor
    return CompanyChallengeDetailsViewModel(challengeInteractor, trackerManager, resourceManager, commonUtils, dynamicLinkManager, selfServiceInteractor)
  }
}
