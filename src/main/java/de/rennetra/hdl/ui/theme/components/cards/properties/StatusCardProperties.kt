/*
 * Groups four required, non-null strings that describe a status card.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

data class StatusCardProperties(
    val title: String,
    val subtitle: String,
    val alertTitle: String,
    val stateName: String
)
