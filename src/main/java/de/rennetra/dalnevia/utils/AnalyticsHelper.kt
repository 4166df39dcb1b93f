package de.rennetra.dalnevia.utils

import de.rennetra.dalnevia.profile.model.User

/** Tells the analytics who the signed-in user is. */
interface AnalyticsHelper {
    fun identifyUser(user: User)
}
