/*
 * Maps a setup response with no body to true, meaning success.
 */
package de.rennetra.dalnevia.network.features.bam

import de.rennetra.dalnevia.network.NetworkToPresenterMap

class SetupBAMResponse : NetworkToPresenterMap<Unit, Boolean>{
    override fun toPresenter(data: Unit): Boolean {
        return true
    }
}
