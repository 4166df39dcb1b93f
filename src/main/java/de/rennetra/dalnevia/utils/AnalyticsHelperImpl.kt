/*
 * Sends the user's id and company id to the app's analytics. With no account, companyId is sent as
 * the text "null".
 */
package de.rennetra.dalnevia.utils

import de.rennetra.dalnevia.DalneviaApp
import de.rennetra.dalnevia.profile.model.User

class AnalyticsHelperImpl : AnalyticsHelper {
    override fun identifyUser(user: User) {
        DalneviaApp.requireInstance().analytics.setUserId(user.id.toString())
        DalneviaApp.requireInstance().analytics.apply {
            setUserProperty("companyId", user.account?.companyId.toString())
        }
    }
}
