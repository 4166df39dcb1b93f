/*
 * Builds two kinds of shareable links on top of BaseDynamicLink. Each method resolves a localized
 * title through the supplied ResourceManagerInterface. It then fixes the preview image and bundle,
 * packs everything into a DeepLink and hands it to createDynamicLink.
 */
package de.rennetra.dalnevia.challenge.utils

import android.net.Uri
import ch.css.active365.R
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.upperAppName

class DynamicLinkManager : BaseDynamicLink(), DynamicLinkManagerInterface {

    /**
     * The tournament link has no second id, so id2 is passed as 0.
     */
    override fun createLink(
            id1: Int,
            description: String,
            resourceManager: ResourceManagerInterface,
            onLinkCreated: (Uri) -> Unit,
            onError: (String) -> Unit,
            goTo: String,
            code: String?) {

        val title = resourceManager.getFormattedString(R.string.tournament_name_android, "sampleapp".upperAppName())
        // Appending an empty string leaves the bundle identifier unchanged.
        val iosBundle = String.format("%s%s", "com.example.sampleapp", "")
        createDynamicLink(DeepLink(title, description, id1, 0, "http://static.maker.example/data/image/static/challenges/partner/tournament_cup.png", iosBundle, goTo, code), onLinkCreated, onError)

    }

    /**
     * Unlike createLink, this method passes both ids and a team-specific preview image.
     */
    override fun createSelfServiceTeamLink(
            id1: Int,
            id2: Int,
            description: String,
            resourceManager: ResourceManagerInterface,
            onLinkCreated: (Uri) -> Unit,
            onError: (String) -> Unit,
            goTo: String,
            code: String?) {

        val title = resourceManager.getFormattedString(R.string.team_challenge_name)
        val iosBundle = String.format("%s%s", "com.example.sampleapp", "")
        createDynamicLink(DeepLink(title, description, id1, id2, "http://static.maker.example/data/image/challenges/team_challenge_share.png", iosBundle, goTo, code), onLinkCreated, onError)

    }

}
