/*
 * Identity mapping: toPresenter returns the same ActivityDetailsNetwork object it receives, with
 * no conversion, copying or null defaults.
 */
package de.rennetra.dalnevia.progress.data.mapper

import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.progress.data.model.ActivityDetailsNetwork

class ActivityDetailsMapper : NetworkToPresenterMap<ActivityDetailsNetwork, ActivityDetailsNetwork> {
    override fun toPresenter(data: ActivityDetailsNetwork): ActivityDetailsNetwork {
        return data
    }
}
