/*
 * Sealed set of states a session flow can be in: exercise kinds, a break and completion. A when
 * over it can be exhaustive.
 */
package de.rennetra.dalnevia.sessionflow.model

/**
 * Subclasses choose the indicator flag; Break and Finished always pass false.
 */
sealed class SessionFlowState (val updateIndicator: Boolean) {

    class Loop (updateIndicator: Boolean, val exercise: ExerciseLoopModel) : SessionFlowState(updateIndicator)
    class Audio (updateIndicator: Boolean, val exercise: ExerciseLoopModel) : SessionFlowState(updateIndicator)
    /**
     * Quiz and Tip add isLast, which Loop, Audio and Yoga lack.
     */
    class Quiz (updateIndicator: Boolean, val exercise: ExerciseQuizModel, val isLast: Boolean) : SessionFlowState(updateIndicator)
    class Tip (updateIndicator: Boolean, val exercise: ExerciseTipModel, val isLast: Boolean) : SessionFlowState(updateIndicator)
    class Yoga (updateIndicator: Boolean, val exercise: ExerciseLoopModel) : SessionFlowState(updateIndicator)
    class Break (val duration: Int, val id: Int, val nextExerciseTitle: String?) : SessionFlowState(false)
    /**
     * The finished session may be null.
     */
    class Finished(val session: SessionRoutine?) : SessionFlowState(false)
}
