/*
 * Maps any string response from the network to true, without reading its content.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.network.NetworkToPresenterMap

class JoinExistingTeamMap :
    NetworkToPresenterMap<String, Boolean> {
    override fun toPresenter(data: String): Boolean {
        return true
    }
}
