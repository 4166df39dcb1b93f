/*
 * Runs one exercise loop screen. It holds the current exercise model and a loop state, chooses
 * between a get-ready phase and the exercise phase, and drives a progress bar timed from the media
 * length. Callers set the model first, then feed reported media durations into updateLoopDuration
 * or setLoopDuration, call startExercise, and then bindProgress, which starts the sound and the
 * progress bar. Progress callbacks fire beeps and subtitle updates, and the finish callback posts
 * screenState. The getReady flag and currentSessionMode are shared by most methods, so one of
 * startExercise, setSessionMode or pauseLoop must run before playSessionSound.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import ch.css.active365.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.sessionflow.model.ExerciseLoopModel
import de.rennetra.dalnevia.sessionflow.model.LoopState
import de.rennetra.dalnevia.sessionflow.sound.instruction.BaseSourceType
import de.rennetra.dalnevia.sessionflow.sound.instruction.PathSourceType
import de.rennetra.dalnevia.sessionflow.sound.instruction.ResourceSourceType
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactoryInterface
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionInterface
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundState
import de.rennetra.dalnevia.sessionflow.utils.CoroutineContextProvider
import de.rennetra.dalnevia.utils.AudioFocusManager
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.PlayerManager
import de.rennetra.dalnevia.utils.PlayerManagerInterface
import de.rennetra.dalnevia.utils.ProgressBarManager
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.session.api.domain.ExerciseType
import kotlin.math.ceil
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LoopViewModel(
    private val resourceManager: ResourceManagerInterface,
    private val progressBarManager: ProgressBarManager?,
    private val playerManager: PlayerManagerInterface?,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val soundInstructionFactory: SoundInstructionFactoryInterface?,
    private val audioFocusManager: AudioFocusManager,
    private val commonUtils: CommonUtilsInterface,
    private val coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel() {

    /**
     * Each mode carries the sound source that playSessionSound looks up; EXERCISE carries no
     * source.
     */
    enum class SessionMode(val soundInstruction: BaseSourceType?) {
        GET_READY(ResourceSourceType.GetReadySourceType),
        EXERCISE(null),
        SWITCH_SIDES(ResourceSourceType.SwitchSidesSourceType)
    }

    /**
     * Minimum length of the get-ready phase in milliseconds, used by computeRoundedDuration.
     */
    private val roundingWindow = 6 * 1000.0
    /**
     * Length in milliseconds of the exercise progress bar, also shown by getDurationText; it stays
     * 0 until a duration is set.
     */
    private var loopDuration: Long = 0
    /**
     * Stays null until computeRoundedDuration runs; bindProgress treats null as 0 and then starts
     * no bar.
     */
    private var roundedDuration: Long? = null

    /**
     * Reading this before setSessionMode has run throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSessionMode: SessionMode
    /**
     * Remembers the last mode choice so refreshLoopState and stopExercise can restore Prepare or
     * Exercise.
     */
    private var getReady: Boolean = false

    private val loopState = MutableLiveData<LoopState>()
    private val screenState = MutableLiveData<ScreenState<Boolean>>()
    private val subtitle = MutableLiveData<String>()
    private val exerciseModel = MutableLiveData<ExerciseLoopModel>()

    /**
     * Built once on first access and null when no factory was given; it holds the get-ready,
     * switch-sides and beep cues.
     */
    private val soundInstructionMap by lazy {
        soundInstructionFactory?.createAll(
            ResourceSourceType.GetReadySourceType,
            ResourceSourceType.SwitchSidesSourceType,
            ResourceSourceType.BeepSourceType
        )
    }

    /**
     * The audio URL is read only on first access, so a model set later does not change this
     * instruction.
     */
    private val exerciseInstruction by lazy {
        soundInstructionFactory?.create(PathSourceType.UrlSourceType(exerciseModel.value?.audioUrl))
    }

    init {
        loopState.value = LoopState.Initial
    }

    /**
     * A physical exercise without a timed duration shows its repetition count; every other case
     * shows loopDuration formatted as elapsed time.
     */
    fun getDurationText(): String {
        val isPhysical = exerciseModel.value?.type == ExerciseType.PHYSICAL
        val hasNoDuration = exerciseModel.value?.duration == null

        return if (isPhysical && hasNoDuration) {
            resourceManager.getFormattedString(
                R.string.number_reps_android,
                exerciseModel.value?.repetitionCount.toString()
            )
        } else {
            commonUtils.formatElapsedTime(loopDuration)
        }
    }

    fun getSubtitle() = subtitle

    fun getExerciseModel() = exerciseModel

    fun getExerciseId(): Int {
        return exerciseModel.value?.id ?: 0
    }

    fun getTitle(): String {
        return exerciseModel.value?.title ?: ""
    }

    fun getLoopState() = loopState

    fun hasAudioUrl(): Boolean {
        return exerciseModel.value?.audioUrl != null
    }

    /**
     * True only for the first set of a physical exercise that has no switch-side label; this
     * selects the get-ready phase and the rounded duration.
     */
    fun isFirstSidePhysical(): Boolean {
        return isFirstSet() && isNotSwitchSides() && exerciseModel.value?.type == ExerciseType.PHYSICAL
    }

    fun startExercise() {
        loopState.value = if (isFirstSidePhysical()) {
            setSessionMode(true)
            LoopState.Prepare
        } else {
            setSessionMode(false)
            LoopState.Exercise(exerciseModel.value?.setCount ?: 0 > 1)
        }
        // This runs after setSessionMode, so it replaces only the sound cue. isFirstSidePhysical
        // is false whenever this label is true, so getReady stays false and the state is Exercise
        // with the switch-sides cue.
        if (exerciseModel.value?.switchSideLabel == true) {
            currentSessionMode = SessionMode.SWITCH_SIDES
        }
    }

    /**
     * A player error reports a duration of 0; the end event is ignored.
     */
    fun initVideoPlayer(videoView: StyledPlayerView, videoUrl: String, callback: (duration: Long) -> Unit) {
        playerManager?.setupPlayer(true, true, videoUrl, videoView, object : PlayerManager.PlayerListener {
            override fun onReady(duration: Long) {
                callback(duration)
            }

            override fun onError() {
                callback(0)
            }

            override fun onEnded(finishTime: Long) {
            }
        })
    }

    fun isAudioExercise(): Boolean {
        return exerciseModel.value?.type == ExerciseType.AUDIO
    }

    /**
     * The return value tells bindProgress to resume exercise audio instead of the session cue.
     * That happens only in the Exercise state, for audio exercises or for a first-side physical
     * exercise with an audio URL.
     */
    fun refreshLoopState(): Boolean {
        loopState.value = if (getReady) {
            LoopState.Prepare
        } else {
            LoopState.Exercise(exerciseModel.value?.setCount ?: 0 > 1)
        }
        return loopState.value is LoopState.Exercise && (isAudioType() || isPhysicalWithAudio())
    }

    fun isFirstSet(): Boolean {
        return (exerciseModel.value?.setNumber ?: 1) == 1
    }

    fun isNotSwitchSides(): Boolean {
        return exerciseModel.value?.switchSideLabel != true
    }

    fun isPreparing(): Boolean {
        return loopState.value == LoopState.Prepare
    }

    fun isMediaReady(): Boolean {
        return hasAudioUrl() || playerManager?.isPlaying() == true
    }

    /**
     * The flag is stored through setAutoLock; instructions that are still NOT_PREPARED are
     * skipped.
     */
    fun setMuted(newMuted: Boolean) {
        sharedPreferenceManager.setAutoLock(newMuted)
        soundInstructionMap?.values?.forEach { si ->
            applyMute(si, newMuted)
        }
        applyMute(exerciseInstruction, newMuted)
    }

    private fun applyMute(sii: SoundInstructionInterface?, muted: Boolean) {
        if (sii != null && sii.state != SoundState.NOT_PREPARED) {
            sii.setVolume(if (muted) 0f else 1f)
        }
    }

    /**
     * Pauses all playback and the bar, hands the paused play time to the caller, then switches to
     * Info, flagged by whether a description video exists.
     */
    fun stopPlayback(actionIfInitial: ((position: Long?) -> Unit)?) {
        playerManager?.initialize()
        pauseSounds()
        progressBarManager?.pause()
        actionIfInitial?.invoke(progressBarManager?.getPausedPlayTime())
        loopState.value = LoopState.Info(exerciseModel.value?.descriptionVideoUrl != null)
    }

    /**
     * Only PLAYING instructions are paused, and resumePausedSounds restarts only PAUSED ones, so
     * the pair resumes exactly what was playing.
     */
    fun pauseSounds() {
        soundInstructionMap?.keys?.forEach { key ->
            soundInstructionMap?.get(key)?.let { sii ->
                if (sii.state == SoundState.PLAYING) {
                    sii.pause()
                }
            }
        }
        exerciseInstruction?.let { sii ->
            if (sii.state == SoundState.PLAYING) {
                sii.pause()
            }
        }
    }

    fun playSessionSound(){
        soundInstructionMap?.let { map ->
            val instruction = currentSessionMode.soundInstruction
            map[instruction]?.prepareAndPlay()
        }
    }

    fun resumeAudio() {
        if (isAudioExercise()) {
            audioFocusManager.requestFocus()
        }

        tryToPlayExerciseInstruction()
    }

    /**
     * MediaPlayer reports its duration in milliseconds once prepared; the callback receives it
     * through reportDuration.
     */
    fun playExerciseInstruction(actionIfMediaPlayer: ((duration: Long) -> Unit)?) {
        exerciseInstruction?.prepare({ mp -> reportDuration(actionIfMediaPlayer, mp) })
    }

    /**
     * Disposes the bar and then releases every sound cue, the video player and the exercise
     * instruction.
     */
    fun releaseAll() {
        progressBarManager?.dispose()
        soundInstructionMap?.values?.forEach { sii ->
            releaseSound(sii)
        }
        playerManager?.release()
        releaseSound(exerciseInstruction)
    }

    fun stopPlayer() {
        playerManager?.release()
    }

    /**
     * An instruction in the PREPARED state is stopped before it is released.
     */
    private fun releaseSound(sii: SoundInstructionInterface?) {
        if (sii?.state == SoundState.PREPARED) {
            sii.stop()
        }
        sii?.release()
    }

    /**
     * Despite its name, this resumes after stopPlayback: it restores the state from getReady,
     * regains audio focus for audio exercises, and resumes the player, paused sounds and bar.
     */
    fun stopExercise(actionIfMediaPlayer: ((duration: Long?) -> Unit)?) {
        loopState.value = if (getReady) {
            LoopState.Prepare
        } else {
            LoopState.Exercise(exerciseModel.value?.setCount ?: 0 > 1)
        }

        if (isAudioExercise()) {
            audioFocusManager.requestFocus()
        }

        playerManager?.play()
        resumePausedSounds()
        progressBarManager?.resume()
        actionIfMediaPlayer?.invoke(progressBarManager?.getPausedPlayTime())
    }

    private fun resumePausedSounds() {
        soundInstructionMap?.keys?.forEach { key ->
            soundInstructionMap?.get(key)?.let { sii ->
                if (sii.state == SoundState.PAUSED) {
                    sii.start()
                }
            }
        }
        exerciseInstruction?.let { sii ->
            if (sii.state == SoundState.PAUSED) {
                sii.start()
            }
        }
    }

    fun setExerciseModel(model: ExerciseLoopModel?) {
        exerciseModel.value = model
    }

    /**
     * Only audio exercises take the duration here; physical exercises get theirs from
     * updateLoopDuration.
     */
    fun setLoopDuration(duration: Long) {
        if (exerciseModel.value?.type == ExerciseType.AUDIO) {
            loopDuration = duration
        }
    }

    /**
     * Example: a 2500 ms video with 10 repetitions and no timed duration gives 25000 ms. A timed
     * duration of 30 seconds gives 30000 ms whatever the video length.
     */
    fun updateLoopDuration(duration: Long) {
        if (isFirstSidePhysical()) {
            computeRoundedDuration(duration)
        }
        if (exerciseModel.value?.type == ExerciseType.PHYSICAL) {
            loopDuration = if (exerciseModel.value?.duration == null){
                exerciseModel.value?.repetitionCount?.let {
                    duration * it
                } ?: duration
            } else {
                ((exerciseModel.value?.duration ?: 0) * 1000).toLong()
            }
        }
    }

    /**
     * Example: 2500 ms gives ceil(2.4) = 3, so 7500 ms; 4000 ms gives ceil(1.5) = 2, so 8000 ms.
     */
    private fun computeRoundedDuration(duration: Long) {
        // smallest multiple of the loop duration that covers the rounding window
        roundedDuration = (duration.toDouble() * ceil(roundingWindow / duration)).toLong()
    }

    fun setSessionMode(getReady: Boolean) {
        currentSessionMode = if (getReady) SessionMode.GET_READY else SessionMode.EXERCISE
        this.getReady = getReady
    }

    /**
     * The first call only prepares the beep. Later calls start it once the remaining time fits
     * within the beep's length, provided the loop is longer than the beep and the beep is
     * PREPARED, so a beep already playing is not restarted.
     */
    fun playBeepIfDue(duration: Long, remainingTime: Long) {
        val beepInstruction =
            soundInstructionMap?.get(ResourceSourceType.BeepSourceType)
        beepInstruction?.let { sii ->
            if (sii.state == SoundState.NOT_PREPARED) {
                sii.prepare()
            } else if (duration > sii.getDuration()
                && remainingTime <= sii.getDuration()
                && sii.state == SoundState.PREPARED
            ) {
                sii.start()
            }
        }
    }

    fun isPhysicalWithAudio(): Boolean {
        return exerciseModel.value?.type == ExerciseType.PHYSICAL &&
            isFirstSet() &&
            isNotSwitchSides() &&
            hasAudioUrl()
    }

    fun isAudioType(): Boolean {
        return exerciseModel.value?.type == ExerciseType.AUDIO
    }

    /**
     * Starts the cue or the exercise audio first. The bar then runs for roundedDuration while
     * preparing and for loopDuration otherwise; a zero duration starts no bar.
     */
    fun bindProgress(progressBar: ProgressBar, progressBarAppearance: Drawable?) {
        if (!refreshLoopState()) {
            playSessionSound()
        } else {
            resumeAudio()
        }

        val commonDuration = if (isPreparing()) {
            roundedDuration ?: 0
        } else {
            loopDuration
        }

        // The listener captures both counters. The cumulated count collects progress deltas so
        // that the beep check runs about once per second of progress.
        var cumulatedElapsedTime: Long = 0
        var elapsedTime: Long = 0

        if (commonDuration != 0L) {
            progressBarManager?.start(
                progressBar,
                progressBarAppearance,
                commonDuration,
                object : ProgressBarManager.ProgressBarListener {
                    override fun onFinished() {
                        // Passes whether the prepare phase was running, so the observer can tell
                        // which phase ended.
                        screenState.postValue(ScreenState.Success(isPreparing()))
                    }

                    override fun onProgress(progress: Long) {
                        if (!isPreparing()) {
                            val remaining = commonDuration - progress
                            cumulatedElapsedTime += (progress - elapsedTime)

                            // Example: with ticks every 400 ms, the totals are 400 and 800, then
                            // 1200 triggers the check and the count resets to 0.
                            if (!isAudioExercise() && remaining > 0 && cumulatedElapsedTime >= 1000) {
                                cumulatedElapsedTime = 0
                                playBeepIfDue(commonDuration, remaining)
                            }

                            // The countdown subtitle appears only for audio exercises or exercises
                            // with a timed duration.
                            if (shouldShowProgress()) {
                                subtitle.value = commonUtils.formatElapsedTime(remaining)
                            }
                        }
                        elapsedTime = progress
                    }
                }
            )
        }
    }

    /**
     * runBlocking holds the caller until the launched block ends. The instruction starts only if
     * it is already PREPARED, and otherwise nothing is played.
     */
    private fun tryToPlayExerciseInstruction() {
        runBlocking {
            launch(coroutineContextProvider.coroutineContext) {
                if (exerciseInstruction?.state == SoundState.PREPARED) {
                    exerciseInstruction?.start()
                    cancel()
                }
            }
        }
    }

    fun shouldShowProgress(): Boolean {
        return isAudioExercise() || exerciseModel.value?.duration != null
    }

    /**
     * Forces exercise mode, so getReady becomes false, and resumes the video player.
     */
    fun pauseLoop() {
        setSessionMode(false)
        loopState.value = LoopState.Exercise(exerciseModel.value?.setCount ?: 0 > 1)
        playerManager?.play()
    }

    fun getScreenState() = screenState
}

/**
 * Converts MediaPlayer's Int duration in milliseconds to Long for the callback.
 */
private fun reportDuration(actionIfMediaPlayer: ((duration: Long) -> Unit)?, mp: MediaPlayer) {
    actionIfMediaPlayer?.invoke(mp.duration.toLong())
}
