/*
 * Declares the callback-based link builders for challenges and self-service teams, so callers
 * never wait on a return value.
 */
package de.rennetra.dalnevia.challenge.utils

import android.net.Uri
import de.rennetra.dalnevia.utils.ResourceManagerInterface

/**
 * Builds shareable links for a challenge; results arrive only through the onSuccess or onError
 * callbacks. A challenge link opens the "tournaments" screen unless told otherwise, a team link
 * "SelfServiceTeamDetails".
 */
interface DynamicLinkManagerInterface {
    fun createLink(challengeId: Int, title: String, resourceManager: ResourceManagerInterface, onSuccess: (Uri) -> Unit, onError: (String) -> Unit, screen: String = "tournaments", screenId: String? = null)
    /**
     * inviteCode comes after parameters that have defaults and has no default of its own, so
     * callers must always pass it, by name if they leave screen at its default.
     */
    fun createSelfServiceTeamLink(challengeId: Int, teamId: Int, description: String, resourceManager: ResourceManagerInterface, onSuccess: (Uri) -> Unit, onError: (String) -> Unit, screen: String = "SelfServiceTeamDetails", inviteCode: String?)
}
