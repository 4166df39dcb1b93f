/*
 * Provides the SelfServiceInteractor type by wrapping a SelfServiceService in
 * SelfServiceInteractorImpl. CompanyChallengeDetailsViewModelDefinition requests this type by the
 * interface, so the implementation class is chosen only here.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractorImpl
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceService
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class SelfServiceInteractorDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, SelfServiceInteractor> {
  public override fun invoke(params: ParameterList): SelfServiceInteractor {
    val selfServiceService = definition.c().c().n(InstanceRequest("", SelfServiceService::class, null, ParameterListKt.a())) as SelfServiceService
    // The declared return type is the interface, so callers receive the implementation only as
    // SelfServiceInteractor.
    return SelfServiceInteractorImpl(selfServiceService)
  }
}
