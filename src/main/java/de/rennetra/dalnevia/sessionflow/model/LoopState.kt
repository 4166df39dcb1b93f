/*
 * Sealed states for a loop exercise screen; because the class is sealed, a when over the four
 * cases is exhaustive without an else.
 */
package de.rennetra.dalnevia.sessionflow.model

/**
 * The phases of a loop exercise screen. Exercise says whether the set count label shows; Info
 * whether the exercise has a description video to watch.
 */
sealed class LoopState {
    object Initial : LoopState()
    object Prepare : LoopState()
    data class Exercise(val setCountLabel: Boolean) : LoopState()
    data class Info(val descriptionVideo: Boolean) : LoopState()
}
