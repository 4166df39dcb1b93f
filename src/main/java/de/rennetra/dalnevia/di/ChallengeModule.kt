/*
 * Registers the challenge feature's dependencies into a Koin ModuleDefinition. These are a
 * Retrofit-backed SelfServiceService, shared singletons for the label, challenge and leaderboard
 * factories and the converter, and per-lookup factories for the interactors, the repository, the
 * worker factory and the challenge view models. Nothing is built while this runs. Each lambda
 * executes only when Koin resolves its type, and every get() inside it is resolved at that same
 * moment.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.utils.APIServiceProvider
import de.rennetra.dalnevia.data.challenges.ChallengesRepositoryImpl
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractorImpl
import de.rennetra.dalnevia.network.features.gallery.GalleryInteractorImpl
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManager
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.BeforeJoiningChallengeViewModel
import de.rennetra.dalnevia.challenge.viewmodel.ChallengeHistoryViewModel
import de.rennetra.dalnevia.challenge.viewmodel.ChallengeInfoViewModel
import de.rennetra.dalnevia.challenge.viewmodel.ChallengesViewModel
import de.rennetra.dalnevia.challenge.viewmodel.CollectiveChallengeViewModel
import de.rennetra.dalnevia.challenge.viewmodel.CompanyChallengeDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.CreateTournamentViewModel
import de.rennetra.dalnevia.challenge.viewmodel.GroupDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.ImagePickerViewModel
import de.rennetra.dalnevia.challenge.viewmodel.LeaderboardViewModel
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeFAQViewModel
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeSetupViewModel
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDeleteViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceViewModel
import de.rennetra.dalnevia.challenge.viewmodel.TournamentInviteViewModel
import de.rennetra.dalnevia.challenge.viewmodel.TrackerInfoViewModel
import de.rennetra.dalnevia.data.challenges.ChallengesRepository
import de.rennetra.dalnevia.network.features.challenges.ChallengeActivityLabelFactory
import de.rennetra.dalnevia.network.features.challenges.ChallengeConverter
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractor
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.features.challenges.model.ChallengeFactory
import de.rennetra.dalnevia.network.features.challenges.model.ChallengeLeaderBoardFactory
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceService
import de.rennetra.dalnevia.network.features.gallery.GalleryInteractor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.worker.CustomWorkerFactory

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.ModuleDefinition

/**
 * Implements the (ModuleDefinition) -> Unit function type, so the object itself can be passed to a
 * Koin module builder as its definition block.
 */
internal object ChallengeModule : (ModuleDefinition) -> Unit {
    /**
     * invoke only forwards to registerChallengeBeans, so both entry points add the same
     * definitions; calling both on one ModuleDefinition would declare every type twice.
     */
    override fun invoke(ctx: ModuleDefinition) = registerChallengeBeans(ctx)
    internal fun registerChallengeBeans(ctx: ModuleDefinition) {
        ctx.apply {
            // A factory, so Retrofit's create runs on every lookup and hands back a new proxy
            // implementation of the SelfServiceService interface each time.
            factory { get<RetrofitInstanceProvider>().getRetrofitInstance().create(SelfServiceService::class.java) }
            factory<DynamicLinkManagerInterface> {
                DynamicLinkManager()
            }
            // With single, the first lookup builds the instance and every later lookup in the same
            // Koin context receives that same object, so any state these classes hold is shared by
            // all their consumers.
            single {
                ChallengeActivityLabelFactory(get())
            }
            single {
                ChallengeFactory(get(), get())
            }
            single {
                ChallengeLeaderBoardFactory(get(), get())
            }
            single {
                // ChallengeConverter needs four resolved dependencies; because resolution happens
                // at lookup time, the singletons above do not have to be declared before it.
                ChallengeConverter(get(), get(), get(), get())
            }
            // Registered under the interface type only, so consumers must request
            // ChallengeInteractorInterface; a lookup by the concrete ChallengeInteractor class
            // finds no definition.
            factory<ChallengeInteractorInterface> {
                ChallengeInteractor(get(), get())
            }
            factory<GalleryInteractor> {
                GalleryInteractorImpl(get())
            }
            // A new ChallengesRepositoryImpl is built per lookup, so two consumers never share one
            // repository instance.
            factory<ChallengesRepository> {
                // Every get() is resolved from the declared parameter type of the constructor;
                // reordering or retyping constructor parameters changes what is injected without
                // touching this line.
                ChallengesRepositoryImpl(get(), get(), get(), get())
            }
            // CustomWorkerFactory resolves five dependencies and is rebuilt on every lookup, not
            // cached.
            factory<CustomWorkerFactory> {
                CustomWorkerFactory(get(), get(), get(), get(), get())
            }
            factory<SelfServiceInteractor> {
                SelfServiceInteractorImpl(get())
            }

            // View models are plain factories here: Koin creates a fresh instance on every
            // injection and keeps no reference, so whether one survives screen recreation depends
            // entirely on how the caller holds it.
            factory {
                CreateTournamentViewModel(get(), get(), get(), get(), get(), get(), get())
            }
            factory {
                TournamentInviteViewModel(get(), get())
            }
            factory {
                CompanyChallengeDetailsViewModel(get(), get(), get(), get(), get(), get())
            }
            factory { ChallengesViewModel(get(), get(), get()) }
            factory { GroupDetailsViewModel(get()) }
            factory { LeaderboardViewModel(get()) }
            factory { PersonalChallengeFAQViewModel(get()) }
            factory {
                ChallengeHistoryViewModel(get())
            }
            factory {
                ChallengeInfoViewModel(get(), get(), get())
            }
            factory {
                PersonalChallengeSetupViewModel(
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            factory {
                PersonalChallengeViewModel(get(), get(), get(), get())
            }
            factory {  BeforeJoiningChallengeViewModel(get(), get()) }
            factory {  ImagePickerViewModel(get(), get(), get())  }
            factory { TrackerInfoViewModel(get()) }
            factory { CollectiveChallengeViewModel(get()) }

            factory { SelfServiceViewModel(get(), get(), get()) }
            factory { SelfServiceTeamDeleteViewModel(get(), get()) }
            // Any of these six dependencies lacking a definition causes a failure only when this
            // view model is first requested, not when the module is loaded.
            factory { SelfServiceTeamDetailsViewModel(get(), get(), get(), get(), get(), get()) }
        }
    }
}
