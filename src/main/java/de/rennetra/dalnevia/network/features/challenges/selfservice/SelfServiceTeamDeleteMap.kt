/*
 * Maps the bodiless delete response to true; this mapper never yields false.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.network.NetworkToPresenterMap

class SelfServiceTeamDeleteMap :
    NetworkToPresenterMap<Unit, Boolean> {
    override fun toPresenter(data: Unit): Boolean {
        return true
    }
}
