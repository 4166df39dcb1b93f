/*
 * Supplies a GroupDetailsViewModel whose only dependency is the challenge interactor. The
 * interactor is fetched by its interface class through an InstanceRequest and cast before
 * construction.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.viewmodel.GroupDetailsViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class GroupDetailsViewModelDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, GroupDetailsViewModel> {
  public override fun invoke(params: ParameterList): GroupDetailsViewModel {
    // If this cast fails, ClassCastException propagates out of invoke and no GroupDetailsViewModel
    // is created.
    val challengeInteractor = definition.c().c().n(InstanceRequest("", ChallengeInteractorInterface::class, null, ParameterListKt.a())) as ChallengeInteractorInterface
    return GroupDetailsViewModel(challengeInteractor)
  }
}
