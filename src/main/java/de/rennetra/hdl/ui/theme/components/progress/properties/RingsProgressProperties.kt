/*
 * Groups the Ring entries to draw with an integer item width.
 */
package de.rennetra.hdl.ui.theme.components.progress.properties

data class RingsProgressProperties(
    val activities: List<Ring>,
    val itemWidth: Int
)
