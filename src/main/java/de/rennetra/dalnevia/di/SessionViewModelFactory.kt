/*
 * Creates a SessionViewModel on each invoke, supplying the tracker manager, shared preference
 * manager, sound instruction factory and remote config, each requested by class through the chain
 * on the stored ModuleDefinition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactoryInterface
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionViewModel
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SessionViewModelFactory(private val definition: ModuleDefinition) :
        (ParameterList) -> SessionViewModel {

    override fun invoke(it: ParameterList): SessionViewModel {
        // The sound instruction factory and the shared preference manager are the same classes
        // LoopViewModelFactory requests, so a change to how those are provided affects both view
        // models. Arguments are positional and must follow SessionViewModel's constructor order.
        return SessionViewModel(
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = TrackerManagerInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = SharedPreferenceManager::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = SoundInstructionFactoryInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = RemoteConfigInterface::class, parameters = emptyParameterDefinition()))
        ) as SessionViewModel
    }

}
