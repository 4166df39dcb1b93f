/*
 * Registers the voucher interactor and the voucher list view model with Koin; both are factories,
 * so the view model receives a fresh interactor from the first binding each time it is built.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.vouchers.viewmodel.VouchersListViewModel
import org.koin.dsl.context.ModuleDefinition

object VouchersModule : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) {
        registerVouchersBeans(module)
    }

    private fun registerVouchersBeans(module: ModuleDefinition) {
        // Bound under the interface, so consumers asking for VoucherInteractorInterface receive
        // this implementation.
        module.factory<de.rennetra.dalnevia.network.features.vouchers.VoucherInteractorInterface> {
            de.rennetra.dalnevia.network.features.vouchers.VoucherInteractor(
                module.get())
        }

        // resolves the VoucherInteractorInterface and the CommonUtilsInterface
        module.factory {
            VouchersListViewModel(
                module.get(),
                module.get())
        }
    }
}
