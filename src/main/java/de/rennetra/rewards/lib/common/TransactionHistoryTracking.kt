/*
 * Receives the transaction history screen's tracking events and discards them. Every branch of the
 * when, else included, has an empty body, so params is never read.
 */
package de.rennetra.rewards.lib.common

import de.rennetra.common.tracking.EventParam
import de.rennetra.common.tracking.EventType
import de.rennetra.common.tracking.Tracking

class TransactionHistoryTracking : Tracking {
    override fun trackEvent(eventType: EventType, params: HashMap<EventParam, Any>) {

        // No event of this screen is sent anywhere
        when(eventType) {
            EventType.BUTTON_CLICK -> {

            }
            EventType.INFO_CLICK -> {

            }
            EventType.LIST_ITEM_CLICK -> {

            }
            else -> {

            }
        }

    }

}
