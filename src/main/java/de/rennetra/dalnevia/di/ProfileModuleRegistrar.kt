/*
 * Registers the auth interactor and the profile-area view models as Koin factory definitions on
 * whatever module it is applied to. Invoking the object runs the registerBeans extension on the
 * passed ModuleDefinition, so the object can be used anywhere a (ModuleDefinition) -> Unit is
 * expected. Every entry is a factory, so each request builds a new instance and looks up its
 * dependencies by type from the module.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.authentication.AuthInteractor
import de.rennetra.dalnevia.network.features.authentication.AuthInteractorImpl
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.features.vouchers.VoucherInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.viewModel.AccountSettingsViewModel
import de.rennetra.dalnevia.profile.viewModel.AppSettingsViewModel
import de.rennetra.dalnevia.profile.viewModel.AvatarViewModel
import de.rennetra.dalnevia.profile.viewModel.ChangeActivationCodeViewModel
import de.rennetra.dalnevia.profile.viewModel.ContactViewModel
import de.rennetra.dalnevia.profile.viewModel.ProfileViewModel
import de.rennetra.dalnevia.profile.viewModel.RequestDataViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.support_email.SupportEmailBuilder
import org.koin.dsl.context.ModuleDefinition

internal object ProfileModuleRegistrar : (ModuleDefinition) -> Unit {

    /**
     * Delegates to registerBeans, so applying this object to a module adds all eight factory
     * definitions to it.
     */
    override fun invoke(moduleDefinition: ModuleDefinition) = moduleDefinition.registerBeans()

    fun ModuleDefinition.registerBeans() {
        // The definitions resolve their get calls from this module at creation time, not at
        // registration time.
        factory<AuthInteractor> { AuthInteractorImpl(get()) }
        // The untyped get() calls take their types from the constructor's parameters, so the
        // constructor's parameter order decides which dependency is fetched for each slot.
        factory<RequestDataViewModel> { RequestDataViewModel(get(), get(), get(), get(), get()) }
        factory<ChangeActivationCodeViewModel> { ChangeActivationCodeViewModel(get(), get()) }
        factory<AvatarViewModel> { AvatarViewModel(get(), get()) }
        // Like RequestDataViewModel, this resolves five dependencies purely by type inference, so
        // changing a constructor parameter type changes what Koin must supply.
        factory<AccountSettingsViewModel> { AccountSettingsViewModel(get(), get(), get(), get(), get()) }

        // Explicit type arguments on get fix which interface fills each constructor slot, and the
        // definition's own type is inferred as ProfileViewModel.
        factory {
            ProfileViewModel(
                get<ProfileInteractorInterface>(),
                get<UserDataManagerInterface>()
            )
        }

        factory {
            AppSettingsViewModel(
                get<VoucherInteractorInterface>(),
                get<TrackerManagerInterface>()
            )
        }

        // ContactViewModel needs five dependencies, including a concrete SupportEmailBuilder
        // rather than an interface, so that class itself must be registered somewhere the module
        // can resolve.
        factory {
            ContactViewModel(
                get<CommonUtilsInterface>(),
                get<ResourceManagerInterface>(),
                get<UserDataManagerInterface>(),
                get<SupportKeysInterface>(),
                get<SupportEmailBuilder>()
            )
        }
    }
}
