package de.rennetra.hdl.ui.theme.components.chart.properties

/**
 * ClickedItems
 * @param left : Set clicked items left size.
 * @param right : Set clicked items right size.
 * @param top : Set clicked items top size.
 * @param value : Clicked items value.
 * @param today : When user is click the specific index value.
 * @param labelText : When user is click the label wise value.
 */
data class ClickedItems(
    val left: Float,
    val right: Float,
    val top: Float,
    val value: Float,
    var today: Boolean,
    var labelText: String
)
