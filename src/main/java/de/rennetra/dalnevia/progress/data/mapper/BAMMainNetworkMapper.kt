/*
 * Identity mapping that can be injected through its empty constructor: toPresenter returns the
 * given NewBAMMainNetwork object itself, so null fields reach callers unchanged.
 */
package de.rennetra.dalnevia.progress.data.mapper

import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork
import javax.inject.Inject

class BAMMainNetworkMapper @Inject constructor() : NetworkToPresenterMap<NewBAMMainNetwork, NewBAMMainNetwork> {
    override fun toPresenter(data: NewBAMMainNetwork): NewBAMMainNetwork {
        return data
    }
}
