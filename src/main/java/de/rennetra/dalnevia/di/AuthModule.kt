package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.google.GoogleClientImpl
import de.rennetra.dalnevia.network.features.auth.AuthInteractorImpl
import org.koin.android.ext.koin.androidContext
import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.login.viewmodel.AccountRecoveryViewModel
import de.rennetra.dalnevia.login.viewmodel.EmailRecoveryRequestViewModel
import de.rennetra.dalnevia.login.viewmodel.IntroductionActivityViewModel
import de.rennetra.dalnevia.login.viewmodel.LoginViewModel
import de.rennetra.dalnevia.login.viewmodel.PasswordResetViewModel
import de.rennetra.dalnevia.login.viewmodel.RecoveryRequestViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.signup.viewmodel.EmailVerificationViewModel
import de.rennetra.dalnevia.signup.viewmodel.FinalOnBoardingViewModel
import de.rennetra.dalnevia.signup.viewmodel.NewAccountViewModel
import de.rennetra.dalnevia.signup.viewmodel.RegisterHelpViewModel
import de.rennetra.dalnevia.signup.viewmodel.TermsViewModel
import de.rennetra.dalnevia.signup.viewmodel.VerifyCodeViewModel
import de.rennetra.dalnevia.utils.AnalyticsHelper
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.SupportKeysInterface
import org.koin.dsl.context.ModuleDefinition

// Registers every auth and sign-up dependency as a factory definition
internal object AuthModule : Function1<ModuleDefinition, Unit> {
    /**
     * Each definition uses factory, so every get() builds a new instance and no view model or
     * interactor is shared between screens. The lambdas resolve through m at call time, so
     * registration order within this block does not matter.
     */
    operator override fun invoke(m: ModuleDefinition) {
        // AuthInteractor is registered here and pulled by most auth view models below; removing it
        // breaks their resolution when they are first requested, not at startup.
        m.factory { AuthInteractorImpl(m.get(), m.get()) as AuthInteractor }
        // LoginViewModel is the only definition here that asks for GoogleClient.
        m.factory<GoogleClient> { GoogleClientImpl(m.androidContext()) }
        m.factory {
            // The explicit type arguments pick which registered binding is injected; the parameter
            // order must match the constructor exactly, since several arguments share the same
            // shape of call.
            NewAccountViewModel(m.get(), m.get(), m.get(), m.get(), m.get(), m.get())
        }
        m.factory {
            EmailVerificationViewModel(m.get(), m.get(), m.get(), m.get(), m.get())
        }
        m.factory {
            VerifyCodeViewModel(m.get<AuthInteractor>(), m.get<TrackerManagerInterface>())
        }
        m.factory {
            TermsViewModel(m.get<AuthInteractor>(), m.get<ProfileInteractorInterface>(),
                    m.get<AnalyticsHelper>(), m.get<UserDataManagerInterface>(),
                    m.get<TrackerManagerInterface>(), m.get<SharedPreferenceManager>(),
                    m.get<ResourceManagerInterface>())
        }
        m.factory {
            RegisterHelpViewModel(m.get<CommonUtilsInterface>(), m.get<ResourceManagerInterface>(),
                    m.get<TrackerManagerInterface>(), m.get<UserDataManagerInterface>(),
                    m.get<SharedPreferenceManager>(), m.get<SupportKeysInterface>())
        }
        m.factory {
            // LoginViewModel takes eight dependencies, so every one of those bindings must be
            // resolvable in the whole graph, including ones registered by other modules.
            LoginViewModel(m.get<AuthInteractor>(), m.get<ProfileInteractorInterface>(),
                    m.get<UserDataManagerInterface>(), m.get<AnalyticsHelper>(),
                    m.get<GoogleClient>(), m.get<TrackerManagerInterface>(),
                    m.get<SharedPreferenceManager>(), m.get<RemoteConfigInterface>())
        }
        m.factory {
            IntroductionActivityViewModel(m.get<TrackerManagerInterface>())
        }
        m.factory {
            FinalOnBoardingViewModel(m.get(), m.get())
        }
        m.factory {
            RecoveryRequestViewModel(m.get(), m.get(), m.get(), m.get(), m.get())
        }
        // These three recovery view models depend only on AuthInteractor, so each resolves a fresh
        // interactor of its own.
        m.factory { EmailRecoveryRequestViewModel(m.get(), m.get(), m.get(), m.get(), m.get()) }
        m.factory { AccountRecoveryViewModel(m.get(), m.get(), m.get(), m.get(), m.get()) }
        m.factory { PasswordResetViewModel(m.get<AuthInteractor>()) }
    }
}
