package de.rennetra.hdl.ui.theme.components.chart.properties

/**
 * ClickedItems
 * @param lef : Set clicked items left size.
 * @param right : Set clicked items right size.
 * @param top : Set clicked items top size.
 * @param value : Clicked items value.
 * @param isToday : When user is click the specific index value.
 * @param labelText : When user is click the label wise value.
 */
data class ClickedItems(
    val lef: Float,
    val right: Float,
    val top: Float,
    val value: Float,
    var isToday: Boolean,
    var labelText: String
)
