/*
 * Registers the marketplace bindings on a Koin module: invoking the object with a module
 * definition runs declareBeans, which adds four factory definitions. Each factory builds a new
 * instance whenever its type is requested, and its get() calls are filled from other definitions.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.marketplace.viewmodel.MarketPlaceViewModel
import de.rennetra.dalnevia.marketplace.viewmodel.MarketRedeemViewModel
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractor
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractorInterface
import org.koin.dsl.context.ModuleDefinition

internal object MarketPlaceModuleBlock : (ModuleDefinition) -> Unit {
	override fun invoke(module: ModuleDefinition) = declareBeans(module)

	private fun declareBeans(module: ModuleDefinition) {
		module.apply {
			factory {
				// The cast registers the interactor under its interface type; the get() call
				// resolves by constructor parameter type.
				MarketPlaceInteractor(get()) as MarketPlaceInteractorInterface
			}

			factory {
				MarketPlaceViewModel(get(), get())
			}

			factory { MarketItemDetailViewModel(get(), get(), get(), get(), get(), get(), get()) }

			factory {
				// The declared type makes get() ask for the interface, which is the type the first
				// factory is registered under, so MarketRedeemViewModel relies on that binding.
				val marketPlaceInteractor: MarketPlaceInteractorInterface = get()
				MarketRedeemViewModel(marketPlaceInteractor)
			}
		}
	}
}
