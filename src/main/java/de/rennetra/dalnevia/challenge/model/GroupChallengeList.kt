/*
 * Holds a list of group challenges with its replaceable Page value.
 */
package de.rennetra.dalnevia.challenge.model

import de.rennetra.dalnevia.model.Page

data class GroupChallengeList(
        val data: ArrayList<GroupChallenge>,
        var page: Page)
