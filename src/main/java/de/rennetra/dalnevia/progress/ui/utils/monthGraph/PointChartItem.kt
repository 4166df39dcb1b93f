/*
 * Pairs a chart entry with the date it stands for, so points can be matched by month.
 */
package de.rennetra.dalnevia.progress.ui.utils.monthGraph

import com.github.mikephil.charting.data.Entry
import java.util.Date

data class PointChartItem(val date: Date, val entry: Entry)
