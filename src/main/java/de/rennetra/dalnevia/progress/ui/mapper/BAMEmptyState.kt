/*
 * Holds the status card properties shown in the empty state.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import de.rennetra.hdl.ui.theme.components.cards.properties.StatusCardProperties

data class BAMEmptyState(val statusCardProperties: StatusCardProperties)
