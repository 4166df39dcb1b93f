/*
 * Mutable progress state in which markers and markerLabels are separate lists whose sizes the
 * class does not tie together.
 */
package de.rennetra.dalnevia.bam.model

data class BAMProgressBar(
    var currentProgress: Int,
    var markerLabels: List<String>,
    var markers: List<Int>,
    var statusDrawable: Int
)
