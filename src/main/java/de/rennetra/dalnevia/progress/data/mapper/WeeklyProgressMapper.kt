/*
 * Identity mapping: toPresenter returns its WeeklyProgressNetwork argument itself, applying no
 * conversion or null defaults.
 */
package de.rennetra.dalnevia.progress.data.mapper

import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressNetwork

class WeeklyProgressMapper : NetworkToPresenterMap<WeeklyProgressNetwork, WeeklyProgressNetwork> {
    override fun toPresenter(data: WeeklyProgressNetwork): WeeklyProgressNetwork {
        return data
    }
}
