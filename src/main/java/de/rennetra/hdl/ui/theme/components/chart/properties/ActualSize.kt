package de.rennetra.hdl.ui.theme.components.chart.properties

/**
 * ActualSize
 * @param width : Size of the view width
 * @param height : Size of the view height
 * @param spaceStep : Vertical division padding size
 * @param startPosition : Graph start position
 * @param barWidth : Graph bar width
 * @param barHeight : Graph bar height
 * @param titleHeight : Title text height
 * @param sideLabelWidth : Left side label text width
 * @param itemWidth : Graph bar width and space of drawing each other 1 graph with the before 1 graph.
 * @param itemSpace : Graph bar position.
 * @param itemStartPosition : Graph 1st bar position.
 */
data class ActualSize(
    val width : Float,
    val height : Float,
    val spaceStep : Float,
    val startPosition : Float,
    val barWidth : Float,
    val barHeight : Float,
    val titleHeight : Float,
    val sideLabelWidth : Float,

    var itemWidth : Float,
    var itemSpace : Float,
    var itemStartPosition : Float
)
