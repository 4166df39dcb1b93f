/*
 * Pairs a list of teams with a Page that can be replaced after construction.
 */
package de.rennetra.dalnevia.challenge.model

import de.rennetra.dalnevia.model.Page

data class SelfServiceTeams(
        val teams: List<Team>,
        var page: Page)
