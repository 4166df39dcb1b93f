/*
 * Holds one chart line: its id, its colour and its points in drawing order.
 */
package de.rennetra.dalnevia.progress.ui.utils.monthGraph

data class LineChartItem(val id: Int, val color: Int, val line: List<PointChartItem>)
