package de.rennetra.hdl.ui.theme.components.chart

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas: the column of bar charts and the card wrapping it.
 */
object ComposableSingletonsHDLBarChartKt {
  /**
   * Held in a field so every caller gets the same lambda instance across recompositions.
   */
  @JvmField
  val chartLambda: @Composable () -> Unit = {
      ComposableSingletonsHDLBarChartKt1.renderChart()
  }

    fun chartContent(): @Composable () -> Unit = chartLambda

  @JvmField
  val cardLambda: @Composable () -> Unit = {
      ComposableSingletonsHDLBarChartKt2.renderCard()
  }

    /**
     * The card lambda reaches the chart lambda through chartContent, so both share one definition.
     */
    fun cardContent(): @Composable () -> Unit = cardLambda
}
