/*
 * Registers the session flow's Koin beans when the object is invoked with a module definition:
 * interactors, sound and player helpers, and the session view models. Nearly every binding is a
 * factory, so each lookup builds a fresh instance, while the coroutine context provider is a
 * single shared across lookups. View models pull their dependencies with module.get(), so each
 * needed type must be bound somewhere in the container.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.favourites.FavouritesInteractor
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactory
import de.rennetra.dalnevia.utils.SessionCacheUtils
import de.rennetra.session.lib.apiImpl.AudioSessionUIInteractorImpl
import de.rennetra.session.lib.apiImpl.YogaSessionUIInteractorImpl
import de.rennetra.dalnevia.utils.PlayerManager
import de.rennetra.session.lib.apiImpl.SessionMangerImpl
import org.koin.android.ext.koin.androidContext
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactoryInterface
import de.rennetra.dalnevia.sessionflow.utils.CoroutineContextProvider
import de.rennetra.dalnevia.sessionflow.viewmodel.LoopViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.ProgramFinishedViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.QuizViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionCacheViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionFilterViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionFinishedViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionListViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionOverviewViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SkipViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.TipViewModel
import de.rennetra.dalnevia.utils.PlayerManagerInterface
import de.rennetra.dalnevia.utils.ProgressBarManager
import de.rennetra.dalnevia.utils.SessionCacheUtilsInterface
import de.rennetra.session.api.AudioSessionUIInteractor
import de.rennetra.session.api.SessionManger
import de.rennetra.session.api.YogaSessionUIInteractor
import org.koin.dsl.context.ModuleDefinition

object SessionModule : (ModuleDefinition) -> Unit {

    /**
     * Lets the object be passed wherever a (ModuleDefinition) -> Unit module block is expected; it
     * only delegates to registerSessionBeans.
     */
    override fun invoke(module: ModuleDefinition) {
        registerSessionBeans(module)
    }

    private fun registerSessionBeans(module: ModuleDefinition) {
        module.factory<FavouritesInteractorInterface> { FavouritesInteractor(module.get()) }
        // Takes the Android context from Koin, so an application context must have been provided
        // when Koin was started.
        module.factory<SoundInstructionFactoryInterface> { SoundInstructionFactory(module.androidContext(), module.get(), module.get()) }
        // Returns the SessionCacheUtils object itself, so although this is a factory, every lookup
        // yields the same instance.
        module.factory<SessionCacheUtilsInterface> { SessionCacheUtils }
        module.factory<AudioSessionUIInteractor> { AudioSessionUIInteractorImpl() }
        module.factory<YogaSessionUIInteractor> { YogaSessionUIInteractorImpl() }
        module.factory<SessionManger> { SessionMangerImpl(module.get(), module.get()) }
        module.factory<PlayerManagerInterface> { PlayerManager(module.androidContext()) }
        module.factory<ProgressBarManager> { ProgressBarManager() }
        // Declared as single, so the view models that receive a CoroutineContextProvider share one
        // instance.
        module.single<CoroutineContextProvider> { CoroutineContextProvider() }
        // View model bindings give no explicit type, so they are registered under their concrete
        // class and fetched by that class.
        module.factory { SessionListViewModel(module.get(), module.get(), module.get()) }
        module.factory { SessionOverviewViewModel(module.get(), module.get(), module.get(), module.get(), module.get()) }
        // Each module.get() is resolved by the parameter type of the constructor, so changing argument
        // order or types requires a matching bean for each new type.
        module.factory { SessionViewModel(module.get(), module.get(), module.get(), module.get()) }
        // Constructed with no dependencies, so no other binding is needed for it.
        module.factory { QuizViewModel() }
        module.factory { TipViewModel() }
        // Each of the eight dependencies is looked up when the view model is created, so a missing
        // binding for any of them fails at that request rather than at startup.
        module.factory { LoopViewModel(module.get(), module.get(), module.get(), module.get(), module.get(), module.get(), module.get(), module.get()) }
        module.factory { SkipViewModel(module.get()) }
        module.factory { SessionFinishedViewModel(module.get(), module.get()) }
        module.factory { ProgramFinishedViewModel(module.get(), module.get()) }
        module.factory { SessionFilterViewModel(module.get()) }
        module.factory { SessionCacheViewModel(module.get(), module.get()) }
    }
}
