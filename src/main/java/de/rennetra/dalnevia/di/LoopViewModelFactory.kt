/*
 * Assembles a LoopViewModel from eight collaborators, each obtained by sending an InstanceRequest
 * through the same chain on the ModuleDefinition given at construction. Every invoke makes a new
 * view model, and the only state kept between calls is that stored definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactoryInterface
import de.rennetra.dalnevia.sessionflow.utils.CoroutineContextProvider
import de.rennetra.dalnevia.sessionflow.viewmodel.LoopViewModel
import de.rennetra.dalnevia.utils.AudioFocusManager
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.PlayerManagerInterface
import de.rennetra.dalnevia.utils.ProgressBarManager
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Keeps the ModuleDefinition so that each invoke can issue its requests against it; the class is
 * itself a (ParameterList) -> LoopViewModel, the function shape that Koin definitions take.
 */
internal class LoopViewModelFactory(private val definition: ModuleDefinition) :
        (ParameterList) -> LoopViewModel {

    override fun invoke(it: ParameterList): LoopViewModel {
        // Arguments are positional, so their order must match the LoopViewModel constructor:
        // resource manager, progress bar manager, player manager, shared preferences, sound
        // instruction factory, audio focus manager, common utils, coroutine context provider.
        // Adding a constructor parameter means adding another request here in the same position.
        return LoopViewModel(
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = ResourceManagerInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = ProgressBarManager::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = PlayerManagerInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = SharedPreferenceManager::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = SoundInstructionFactoryInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = AudioFocusManager::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = CommonUtilsInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = CoroutineContextProvider::class, parameters = emptyParameterDefinition()))
        ) as LoopViewModel
    }

}
