/*
 * Turns a loaded routine into a flat, ordered list of session steps (exercise loops, breaks, tips
 * and quizzes) and walks that list with an index, publishing each step as a SessionFlowState
 * through LiveData. loadRoutine has to run first, because checkNewSessionFlow and moveToNextState
 * only read the list it builds. checkNewSessionFlow reads a remote-config flag that decides how
 * loop steps map to states, then advances to the first step. rewindToExercise and
 * fastForwardExercise search the list from the current index and reset it before advancing. The
 * remaining methods send analytics events built from the loaded routine and set the rest sound's
 * volume through a stored preference.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.common.remoteconfig.RemoteConfigValue
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.sessionflow.model.BreakModel
import de.rennetra.dalnevia.sessionflow.model.Exercise
import de.rennetra.dalnevia.sessionflow.model.ExerciseLoopModel
import de.rennetra.dalnevia.sessionflow.model.ExerciseQuizModel
import de.rennetra.dalnevia.sessionflow.model.ExerciseTipItem
import de.rennetra.dalnevia.sessionflow.model.ExerciseTipModel
import de.rennetra.dalnevia.sessionflow.model.SessionFlowModel
import de.rennetra.dalnevia.sessionflow.model.SessionFlowState
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.sound.instruction.ResourceSourceType
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactoryInterface
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionInterface
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundState
import de.rennetra.dalnevia.utils.intOrMinusOne
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.session.api.domain.ExerciseType
import de.rennetra.session.lib.domain.entities.YogaLoopModel

class SessionViewModel(
    private val trackerManager: TrackerManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val soundInstructionFactory: SoundInstructionFactoryInterface,
    private val remoteConfigWrapper: RemoteConfigInterface
) : BaseViewModel() {
    /**
     * Null until loadRoutine is called; the tracking methods then fall back to empty strings or
     * send nothing at all.
     */
    private var routine: SessionRoutine? = null
    /**
     * Only checkNewSessionFlow sets this; while it stays false, every loop step is published as a
     * Loop state regardless of its exercise type.
     */
    private var newSessionFlow: Boolean = false
    /**
     * Flattened steps in play order. loadRoutine refills this same list instance instead of
     * replacing it.
     */
    private var exerciseList = arrayListOf<SessionFlowModel>()
    /**
     * Index of the step last published; -1 means none yet, so the first moveToNextState lands on
     * index 0.
     */
    private var activeIndex = -1
    /**
     * Exercise number of the previously published step, used to work out isNewExercise; starting
     * at -1 makes the first step count as new, since exercise numbers start at 0.
     */
    private var lastExerciseNumber = -1

    /**
     * Created by the factory on first access, so the first call to setSoundMuted, startResting or
     * isSoundInstructionReady builds it.
     */
    private val restSoundInstruction by lazy { soundInstructionFactory.create(ResourceSourceType.RestSourceType) }

    /**
     * Written only by this class; observers read it through sessionStateLiveData.
     */
    private val sessionState: MutableLiveData<SessionFlowState> = MutableLiveData()

    /**
     * Returns 0 when no routine is loaded.
     */
    fun getRoutineId() = routine?.id ?: 0

    /**
     * Returns the title for a loop or tip step, and null for any other kind of step or when the
     * index is past the end; the out-of-range case is caught instead of checked.
     */
    private fun getExerciseTitle(index: Int): String? {
        return try {
            val model = exerciseList[index]
            when (model) {
                is ExerciseLoopModel -> {
                    (model as? ExerciseLoopModel)?.title
                }

                is ExerciseTipModel -> {
                    (model as? ExerciseTipModel)?.title
                }

                else -> null
            }
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * Advances the index by one and publishes the state for that step, or Finished once past the
     * end. isNewExercise compares exercise numbers: steps numbered 0, 0, 1 give true, false, true.
     */
    fun moveToNextState(ignoreBreak: Boolean = false) {
        activeIndex++
        sessionState.value = if (exerciseList.size > activeIndex) {
            var model = exerciseList[activeIndex]

            if (model is BreakModel && ignoreBreak) {
                // Pre-increment moves activeIndex itself past the break, so the later isLast
                // checks and the next advance start from the step after it.
                model = exerciseList[++activeIndex]
            }

            // Compared before lastExerciseNumber is overwritten on the following line.
            val isNewExercise = model.exerciseNumber != lastExerciseNumber
            lastExerciseNumber = model.exerciseNumber

            if (model is ExerciseLoopModel) {

                // With the flag on, the exercise type picks Audio, Loop or Yoga; any other type
                // publishes a null state.
                if (newSessionFlow) {
                    when ((model as ExerciseLoopModel).type) {
                        ExerciseType.AUDIO -> {
                            SessionFlowState.Audio(isNewExercise, model as ExerciseLoopModel)
                        }

                        ExerciseType.PHYSICAL -> {
                            SessionFlowState.Loop(isNewExercise, model as ExerciseLoopModel)
                        }

                        ExerciseType.YOGA -> {
                            SessionFlowState.Yoga(isNewExercise, model as ExerciseLoopModel)
                        }

                        else -> null
                    }
                } else {
                    // Without the flag, every loop step uses the plain Loop state.
                    SessionFlowState.Loop(isNewExercise, model as ExerciseLoopModel)
                }
            } else if (model is BreakModel) {
                // Carries the title of the next step so the break can preview it; the title is
                // null when that step is not a loop or tip, or when none exists.
                SessionFlowState.Break(
                    (model as BreakModel).duration,
                    model.id,
                    getExerciseTitle(activeIndex + 1)
                )
            } else if (model is ExerciseTipModel) {
                // The last argument is true only when this tip is the final step in the list.
                SessionFlowState.Tip(
                    isNewExercise,
                    model as ExerciseTipModel,
                    activeIndex == exerciseList.size - 1
                )
            } else if (model is ExerciseQuizModel) {
                // Same rule as for tips: the flag marks the quiz as the final step.
                SessionFlowState.Quiz(
                    isNewExercise,
                    model as ExerciseQuizModel,
                    activeIndex == exerciseList.size - 1
                )
            } else SessionFlowState.Finished(routine)
        } else
            SessionFlowState.Finished(routine)
    }

    /**
     * Reads the same stored flag that applyMute writes with its mute argument.
     */
    fun isSoundOn(): Boolean = sharedPreferenceManager.isAutoLockEnabled

    fun setSoundMuted(mute: Boolean) = applyMute(restSoundInstruction, mute)

    /**
     * Stores the flag first, then sets the volume to 0 or 1 only when the instruction is past
     * NOT_PREPARED; an unprepared instruction keeps its volume, and only the stored flag changes.
     */
    private fun applyMute(soundInstruction: SoundInstructionInterface, mute: Boolean) {
        sharedPreferenceManager.setAutoLock(mute)
        if (soundInstruction.state != SoundState.NOT_PREPARED) {
            soundInstruction.setVolume(if (mute) 0F else 1F)
        }
    }

    /**
     * Scans backwards from the current step for the first set, first side of the given exercise.
     * On a match it sets activeIndex one below the match so moveToNextState lands on it. Example:
     * with activeIndex 5 and a match at 2, activeIndex becomes 1 and step 2 is published.
     */
    fun rewindToExercise(number: Int) {
        var index = activeIndex
        while (index >= 0) {
            // The post-decrement reads at index and leaves index one below it, which is why the
            // match assigns index unchanged.
            val model = exerciseList[index--]
            if (model is ExerciseLoopModel
                && model.exerciseNumber == number
                && model.setNumber == 1
                && !model.switchSideLabel
            ) {
                activeIndex = index
                moveToNextState()
            }
        }
    }

    /**
     * Resets the position and rebuilds the step list; a null routine or null exercise list yields
     * an empty list.
     */
    fun loadRoutine(routine: SessionRoutine?) {
        this.routine = routine
        activeIndex = -1
        val flowModels = arrayListOf<SessionFlowModel>()

        // Create model array
        routine?.exercises?.forEachIndexed { i, exercise ->
            when (exercise.exercise.type) {
                ExerciseType.AUDIO,
                ExerciseType.PHYSICAL,
                ExerciseType.YOGA -> {
                    // One loop step per set, numbered from 1. Example: setCount 2, switchSide on,
                    // 10s between: Loop s1, Break, Loop s1 switched, Break, Loop s2, Break, Loop
                    // s2 switched, Break; the trailing break is then dropped.
                    repeat(exercise.setCount) { index ->
                        flowModels.add(
                            createLoopModel(
                                exercise.exercise,
                                exercise.duration,
                                exercise.repetitionCount,
                                i,
                                exercise.switchSide,
                                false,
                                index + 1,
                                exercise.setCount,
                                routine.exercises!!.size
                            )
                        )
                        // A null between-set time, or one of 0 or less, adds no break.
                        exercise.breakTimeBetweenSec?.toInt()?.takeIf { it > 0 }?.let {
                            flowModels.add(BreakModel(i, exercise.exercise.id, it))
                        }
                        // A two-sided exercise gets a second loop step per set with
                        // switchSideLabel true, followed by its own between-set break.
                        if (exercise.switchSide) {
                            flowModels.add(
                                createLoopModel(
                                    exercise.exercise,
                                    exercise.duration,
                                    exercise.repetitionCount,
                                    i,
                                    exercise.switchSide,
                                    true,
                                    index + 1,
                                    exercise.setCount,
                                    routine.exercises!!.size
                                )
                            )
                            exercise.breakTimeBetweenSec?.toInt()?.takeIf { it > 0 }?.let {
                                flowModels.add(BreakModel(i, exercise.exercise.id, it))
                            }
                        }
                    }

                    // Drops the break after the final set, so only the after-exercise break
                    // follows the last loop step.
                    if (flowModels.last() is BreakModel) {
                        flowModels.removeAt(flowModels.size - 1)
                    }

                    // The after-exercise break uses the same rule: null or 0 or less adds nothing.
                    exercise.breakTimeAfterSec?.toInt()?.takeIf { it > 0 }?.let {
                        flowModels.add(
                            BreakModel(
                                i,
                                exercise.exercise.id,
                                it
                            )
                        )
                    }
                }

                // Copies each tip's text and style into the step; null tips produce a tip step
                // with no items.
                ExerciseType.TIP -> {
                    val items = arrayListOf<ExerciseTipItem>()
                    exercise.exercise.tips?.forEach {
                        items.add(ExerciseTipItem(it.text, it.style))
                    }

                    flowModels.add(
                        ExerciseTipModel(
                            i,
                            exercise.exercise.id,
                            exercise.exercise.image,
                            exercise.exercise.title,
                            items
                        )
                    )
                }

                ExerciseType.QUIZ -> {
                    // A quiz without a question adds no step; return@forEachIndexed moves straight
                    // on to the next exercise.
                    val question = exercise.exercise.question ?: return@forEachIndexed
                    flowModels.add(
                        ExerciseQuizModel(
                            i,
                            exercise.exercise.id,
                            exercise.exercise.image,
                            question.statement,
                            question.answer,
                            question.correct
                        )
                    )
                }

                // Long videos and podcasts produce no steps.
                ExerciseType.LONG_VIDEO -> {
                    /* Do nothing */
                }

                ExerciseType.PODCAST -> {
                    /* Do nothing */
                }
            }
        }

        // Keeps a session from ending on a rest. The isNotEmpty check guards routines that
        // produced no steps.
        if (flowModels.isNotEmpty() && flowModels.last() is BreakModel) {
            flowModels.removeAt(flowModels.size - 1)
        }

        // Clearing and refilling keeps the same list instance that the navigation methods index
        // into.
        exerciseList.clear()
        exerciseList.addAll(flowModels)
    }

    /**
     * Scans forward for the final set's last side: the switched step for a two-sided exercise, the
     * plain step otherwise. It then sets activeIndex to that step and advances with ignoreBreak.
     * Example: a match at 7 leaves activeIndex at 7, and step 8 is published, or 9 if 8 is a
     * break.
     */
    fun fastForwardExercise(number: Int) {
        var index = activeIndex
        while (index < exerciseList.size) {
            // The post-increment leaves index one past the matched step, hence index - 1 below.
            val model = exerciseList[index++]
            if (model is ExerciseLoopModel
                && model.exerciseNumber == number
                && model.setNumber == model.setCount
                && (model.twoSided && model.switchSideLabel || !model.twoSided && !model.switchSideLabel)
            ) {
                activeIndex = index - 1
                moveToNextState(true)
            }
        }
    }

    /**
     * Starts the rest sound, creating it on first use, and logs the resting view for the same
     * exercise.
     */
    fun startResting(exerciseId: Int) {
        restSoundInstruction.prepareAndPlay()
        trackRestingView(exerciseId)
    }

    /**
     * Sends nothing when no routine is loaded.
     */
    fun trackRestingView(exerciseId: Int) {
        routine?.let { routine ->
            disposables.add(
                trackerManager.track(
                    FirebaseEventNameEnum.SessionRestingView.eventName,
                    BIParameter(
                        paramsPair = listOf(
                            "session_duration" to routine.approximateTime,
                            "session_title" to routine.title,
                            "session_level" to routine.experienceLevel.orEmpty(),
                            "session_id" to routine.id.toString(),
                            "exercise_id" to exerciseId.toString(),
                            "program_id" to routine.programId.intOrMinusOne().toString(),
                            "resting_time" to routine.toString()
                        )
                    )
                )
            )
        }
    }

    /**
     * Sends nothing without a routine. passedTime is in milliseconds and is truncated to whole
     * seconds.
     */
    fun trackRestingSkip(exerciseNumber: Int, remaining: Int, passedTime: Long) {
        routine?.let {
            // Integer division truncates: 12500 ms gives 12.
            val extra = (passedTime / 1000).toInt()
            disposables.add(
                trackerManager.track(
                    FirebaseEventNameEnum.SessionRestingSkip.eventName,
                    BIParameter(
                        paramsPair = listOf(
                            "session_duration" to it.approximateTime,
                            "session_title" to it.title,
                            "session_level" to it.experienceLevel.orEmpty(),
                            "session_id" to it.id.toString(),
                            "exercise_id" to exerciseNumber.toString(),
                            "resting_time" to remaining.toString(),
                            "program_id" to it.programId.intOrMinusOne().toString(),
                            "skip_time" to extra.toString()
                        )
                    )
                )
            )
        }
    }

    fun trackSessionScreen() {
        disposables.add(trackerManager.track(AdobeScreenStateNameEnum.SESSION.eventName))
    }

    /**
     * Sent even without a routine; missing text fields become empty strings, and session_id
     * becomes the string "null" because toString is called on a null id.
     */
    fun trackExerciseRestarted(
        dialogValue: Boolean,
        exerciseNumber: Int,
        exerciseTitle: String,
        exerciseType: String
    ) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SessionExerciseRestarted.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "exercise_type" to exerciseType,
                        "session_duration" to routine?.approximateTime.orEmpty(),
                        "session_title" to routine?.title.orEmpty(),
                        "session_level" to routine?.experienceLevel.orEmpty(),
                        "session_id" to routine?.id.toString(),
                        "exercise_id" to exerciseNumber.toString(),
                        "program_id" to routine?.programId.intOrMinusOne().toString(),
                        "exercise_title" to exerciseTitle,
                        "dialogue_value" to dialogValue.toString()
                    )
                )
            )
        )
    }

    /**
     * Takes the same parameters as the restart event and differs only in the event name.
     */
    fun trackExerciseSkipped(
        dialogValue: Boolean,
        exerciseNumber: Int,
        exerciseTitle: String,
        exerciseType: String
    ) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SessionExerciseSkipped.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "exercise_type" to exerciseType,
                        "session_duration" to routine?.approximateTime.orEmpty(),
                        "session_title" to routine?.title.orEmpty(),
                        "session_level" to routine?.experienceLevel.orEmpty(),
                        "session_id" to routine?.id.toString(),
                        "exercise_id" to exerciseNumber.toString(),
                        "program_id" to routine?.programId.intOrMinusOne().toString(),
                        "exercise_title" to exerciseTitle,
                        "dialogue_value" to dialogValue.toString()
                    )
                )
            )
        )
    }

    /**
     * Records the user's answer to the end-session dialog along with the routine fields.
     */
    fun trackEndingConfirmation(exerciseNumber: Int, status: Boolean) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SessionEndingConfirmation.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "session_duration" to routine?.approximateTime.orEmpty(),
                        "session_title" to routine?.title.orEmpty(),
                        "session_level" to routine?.experienceLevel.orEmpty(),
                        "session_id" to routine?.id.toString(),
                        "exercise_id" to exerciseNumber.toString(),
                        "program_id" to routine?.programId.intOrMinusOne().toString(),
                        "status" to status.toString()
                    )
                )
            )
        )
    }

    /**
     * current_duration is sent in whole seconds, so 65432 ms gives "65"; a null duration sends an
     * empty string.
     */
    fun trackInterrupt(exerciseNumber: Int, currentDuration: Long?) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SessionInterrupt.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "session_duration" to (routine?.approximateTime ?: ""),
                        "session_title" to (routine?.title ?: ""),
                        "session_level" to (routine?.experienceLevel ?: ""),
                        "session_id" to routine?.id.toString(),
                        "exercise_id" to exerciseNumber.toString(),
                        "program_id" to routine?.programId.intOrMinusOne().toString(),
                        "current_duration" to ((currentDuration?.div(1000))?.toString() ?: "")
                    )
                )
            )
        )
    }

    /**
     * Here a missing routine id is sent as the literal "null", and the duration is converted to
     * Int seconds before formatting.
     */
    fun trackPause(currentDuration: Long?, exerciseNumber: Int, exerciseTitle: String) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SessionPause.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "session_duration" to (routine?.approximateTime ?: ""),
                        "session_title" to (routine?.title ?: ""),
                        "session_level" to (routine?.experienceLevel ?: ""),
                        "session_id" to (routine?.id?.toString() ?: "null"),
                        "exercise_id" to exerciseNumber.toString(),
                        "program_id" to routine?.programId.intOrMinusOne().toString(),
                        "current_duration" to ((currentDuration?.div(1000))?.toInt()?.toString() ?: ""),
                        "exercise_title" to exerciseTitle,
                    )
                )
            )
        )
    }

    /**
     * Always records the confirmation with status true.
     */
    fun confirmEnding(exerciseNumber: Int) {
        trackEndingConfirmation(exerciseNumber, true)
    }

    /**
     * Builds the same parameters as trackPause under the resume event name.
     */
    fun trackResume(currentDuration: Long?, exerciseNumber: Int, exerciseTitle: String) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SessionResume.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "session_duration" to (routine?.approximateTime ?: ""),
                        "session_title" to (routine?.title ?: ""),
                        "session_level" to (routine?.experienceLevel ?: ""),
                        "session_id" to (routine?.id?.toString() ?: "null"),
                        "exercise_id" to exerciseNumber.toString(),
                        "program_id" to routine?.programId.intOrMinusOne().toString(),
                        "current_duration" to ((currentDuration?.div(1000))?.toInt()?.toString() ?: ""),
                        "exercise_title" to exerciseTitle
                    )
                )
            )
        )
    }

    /**
     * The reason is sent as answer_id next to the question id; nothing is sent without a routine.
     */
    fun trackExerciseSkippedReason(reason: Int, exerciseId: Int, questionId: Int) {
        routine?.let {
            disposables.add(
                trackerManager.track(
                    FirebaseEventNameEnum.SessionExerciseSkippedReason.eventName,
                    BIParameter(
                        paramsPair = listOf(
                            "session_duration" to it.approximateTime,
                            "session_title" to it.title,
                            "session_level" to it.experienceLevel.orEmpty(),
                            "session_id" to it.id.toString(),
                            "exercise_id" to exerciseId.toString(),
                            "program_id" to it.programId.intOrMinusOne().toString(),
                            "question_id" to questionId.toString(),
                            "answer_id" to reason.toString()
                        )
                    )
                )
            )
        }
    }

    /**
     * Asking this also creates the rest sound instruction if it does not exist yet.
     */
    fun isSoundInstructionReady(): Boolean = restSoundInstruction.isReady()

    /**
     * The first state is published inside the fetch callback, so nothing is shown until the remote
     * config wrapper invokes it. A missing value counts as false.
     */
    fun checkNewSessionFlow() {
        remoteConfigWrapper.fetchValues {
            val firebaseValue =
                it.all[RemoteConfigValue.NEW_SESSION_FLOW.description] as FirebaseRemoteConfigValue?
            newSessionFlow = firebaseValue?.asBoolean() ?: false
            moveToNextState()
        }
    }

    /**
     * Copies the loop step field by field in constructor order; the type is mapped by its constant
     * name, and valueOf throws IllegalArgumentException if no matching constant exists.
     */
    fun toYogaLoopModel(exerciseLoopModel: ExerciseLoopModel): YogaLoopModel {
        return exerciseLoopModel.run {
            YogaLoopModel(
                exerciseNumber,
                id,
                ExerciseType.valueOf(type.name),
                image,
                title,
                description,
                loopVideoUrl,
                descriptionVideoUrl,
                audioUrl,
                duration,
                repetitionCount,
                twoSided,
                switchSideLabel,
                setNumber,
                setCount,
                totalExercises,
                exerciseDuration,
                prepareDuration
            )
        }
    }

    /**
     * twoSided receives the routine's switchSide setting, while the switchSide argument becomes
     * switchSideLabel, marking the second side. A missing info or loopVideoUrl becomes an empty
     * string.
     */
    private fun createLoopModel(
        exercise: Exercise,
        duration: Int?,
        repetitionCount: Int?,
        exerciseIndex: Int,
        twoSided: Boolean,
        switchSide: Boolean,
        setNumber: Int,
        setCount: Int,
        totalExercises: Int,
    ): ExerciseLoopModel {
        return ExerciseLoopModel(
            exerciseNumber = exerciseIndex,
            id = exercise.id,
            type = exercise.type,
            image = exercise.image,
            title = exercise.title,
            description = exercise.info.orEmpty(),
            loopVideoUrl = exercise.loopVideoUrl.orEmpty(),
            descriptionVideoUrl = exercise.descriptionVideoUrl,
            audioUrl = exercise.audioUrl,
            duration = duration,
            repetitionCount = repetitionCount,
            twoSided = twoSided,
            switchSideLabel = switchSide,
            setNumber = setNumber,
            setCount = setCount,
            totalExercises = totalExercises
        )
    }

    /**
     * Read-only view of sessionState for observers.
     */
    val sessionStateLiveData: LiveData<SessionFlowState>
        get() = sessionState
}
