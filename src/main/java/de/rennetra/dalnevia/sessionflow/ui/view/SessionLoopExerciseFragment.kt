/*
 * Runs one looped exercise screen inside a session. The exercise model arrives as a fragment
 * argument and is handed to a fragment-scoped LoopViewModel. It comes back through LiveData
 * observers that fill the labels and start audio and video preparation. Both media ready callbacks
 * lead into startExercise, which continues only once the view model reports the media ready; it
 * then binds the click listeners, the progress drawable and possibly the explanation card. Loop
 * state changes switch which controls are visible. Pause, resume, back, skip and restart report
 * the playback position or choice to the activity-shared SessionViewModel.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ch.css.active365.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.interfaces.ExplanationCardInterface
import de.rennetra.dalnevia.sessionflow.model.ExerciseLoopModel
import de.rennetra.dalnevia.sessionflow.model.LoopState
import de.rennetra.dalnevia.sessionflow.viewmodel.LoopViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionViewModel
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.getPhraseText
import de.rennetra.dalnevia.video.VideoActivity
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class SessionLoopExerciseFragment : SessionFragment(), ExplanationCardInterface {

    companion object {
        /**
         * Stores the model under "ARG_EXERCISE", the same key initView reads, so both places must
         * change together.
         */
        fun newInstance(exercise: ExerciseLoopModel): SessionLoopExerciseFragment {
            val fragment = SessionLoopExerciseFragment()
            val args = Bundle()
            args.putParcelable("ARG_EXERCISE", exercise)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so tracking and state
     * moves reach the session-wide model; loopViewModel below is scoped to this fragment alone.
     */
    private val sessionViewModel: SessionViewModel by sharedViewModel()
    private val loopViewModel: LoopViewModel by viewModel()

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback and records a pause with the current position, via the
        // same path as the pause button.
        pauseExercise()
    }

    override fun initView() {
        // Keeps the display awake while the exercise plays; the flag is set on the activity
        // window, not on this fragment's view.
        activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        applyLocalizedTexts()
        // Stops any running player before the exercise model is set below, so preparation begins
        // from a stopped player.
        loopViewModel.stopPlayer()
        loopViewModel.getLoopState().observe(viewLifecycleOwner, ::updateViewVisibility)
        loopViewModel.getScreenState().observe(viewLifecycleOwner, ::handleScreenState)
        loopViewModel.getExerciseModel().observe(viewLifecycleOwner, ::onExerciseModelChanged)
        loopViewModel.getSubtitle().observe(viewLifecycleOwner, ::onSubtitleChanged)

        // Setting the model triggers onExerciseModelChanged through the observer registered above;
        // a missing argument yields null, which moves the session on.
        loopViewModel.setExerciseModel(arguments?.getParcelable<ExerciseLoopModel>("ARG_EXERCISE"))
    }

    override fun setControlsEnabled(enabled: Boolean) {
        // Forwards the flag unchanged as the view model's muted state.
        loopViewModel.setMuted(enabled)
    }

    private fun resetLoop() {
        // Pauses the loop and then re-picks the progress drawable, because isPreparing may have
        // changed with the pause.
        loopViewModel.pauseLoop()
        refreshProgressDrawable()
    }

    private fun onSubtitleChanged(text: String?) {
        val instructions = view?.findViewById<TextView>(R.id.instructions)
        instructions?.text = text
    }

    private fun playAudioUrl(url: String?, onReady: (Long) -> Unit) {
        // The URL only decides whether instruction audio is requested; the view model chooses what
        // to play. A null URL means no audio callback ever fires.
        if (url != null) {
            loopViewModel.playExerciseInstruction(onReady)
        }
    }

    private fun playVideoUrl(url: String, onReady: (Long) -> Unit) {
        loopViewModel.initVideoPlayer(requireView().findViewById<StyledPlayerView>(R.id.videoView), url, onReady)
    }

    override fun onDestroyView() {
        // Releases the players before the view is torn down, while the StyledPlayerView is still
        // attached.
        loopViewModel.releaseAll()
        super.onDestroyView()
    }

    private fun pauseExercise() {
        // The callback receives the stopped playback position, which is reported with the exercise
        // id and title as a pause.
        loopViewModel.stopPlayback { position ->
            sessionViewModel.trackPause(position, loopViewModel.getExerciseId(), loopViewModel.getTitle())
        }
    }

    /**
     * Audio and video are prepared in parallel, and each ready callback may call startExercise.
     * For audio exercises the audio callback sets the loop duration and starts; the video callback
     * always adjusts the duration and tries to start. startExercise only proceeds once
     * isMediaReady() is true, so a callback that fires too early is ignored rather than starting
     * twice.
     */
    private fun playAudioAndVideoTogether(exercise: ExerciseLoopModel) {
        // With a null audioUrl this callback never runs, so the video callback alone must start
        // the exercise and set the duration.
        playAudioUrl(exercise.audioUrl) { duration ->
            loopViewModel.setLoopDuration(duration)
            if (loopViewModel.isAudioType()) {
                startExercise(exercise)
            }
        }
        playVideoUrl(exercise.loopVideoUrl) { duration ->
            loopViewModel.updateLoopDuration(duration)
            startExercise(exercise)
        }
    }

    private fun handleScreenState(screenState: ScreenState<Boolean>) {
        // Loading and error states are ignored; only a Success result acts. True resets the loop,
        // while false or null data reports a failed load to the listener.
        if (screenState is ScreenState.Success) {
            if (screenState.data == true) {
                resetLoop()
            } else {
                listener.onExerciseLoadFailed()
            }
        }
    }

    override fun onBackClicked() {
        loopViewModel.stopPlayback { position ->
            sessionViewModel.trackPause(position, loopViewModel.getExerciseId(), loopViewModel.getTitle())
            // The pause is tracked first, and then the listener gets the same position; the
            // completion lambda passed to it does nothing.
            listener.onExerciseBack(loopViewModel.getExerciseId(), position) {}
        }
    }

    private fun onExerciseModelChanged(exercise: ExerciseLoopModel?) {
        if (exercise == null) {
            // A null model means there is no exercise to show, so the session is asked to move to
            // its next state instead.
            sessionViewModel.moveToNextState()
        } else {
            loopViewModel.startExercise()
            requireView().findViewById<TextView>(R.id.exerciseTitle).text = exercise.title
            if (exercise.switchSideLabel) {
                // Both branches are needed because views can keep the visibility from a previous
                // model.
                requireView().findViewById<TextView>(R.id.exerciseSwitchSide).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.exerciseSwitchSide).visibility = View.GONE
            }
            // For example, setNumber 2 and setCount 3 fill the set_of_set_android phrase with "2"
            // and "3".
            requireView().findViewById<TextView>(R.id.setCount).text =
                getPhraseString(R.string.set_of_set_android, exercise.setNumber.toString(), exercise.setCount.toString())
            requireView().findViewById<TextView>(R.id.exerciseInformation).text = exercise.description

            playAudioAndVideoTogether(exercise)
        }
    }

    private fun updateViewVisibility(loopState: LoopState?) {
        when {
            // Null is handled like Initial, so the screen shows no controls until the view model
            // emits a real state. Lookups with ?. tolerate ids missing from the layout; the direct
            // assignments throw if the id is absent.
            loopState == LoopState.Initial || loopState == null -> {
                // View not visible
                requireView().findViewById<LinearLayout>(R.id.exerciseControlsContainer).visibility = View.GONE
                requireView().findViewById<ScrollView>(R.id.exerciseDescriptionScrollView).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.prepareText)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.progressOverlay)?.visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.infoSessionButton)?.visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.resumeSessionButton)?.visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.showMePause)?.visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.skipSessionButton)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.setCount).visibility = View.GONE
            }
            // During preparation the skip button, the prepare text and the overlay are shown over
            // the progress bar, and the set count stays hidden.
            loopState == LoopState.Prepare -> {
                // Preparing exercise
                requireView().findViewById<LinearLayout>(R.id.exerciseControlsContainer).visibility = View.VISIBLE
                requireView().findViewById<ScrollView>(R.id.exerciseDescriptionScrollView).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.prepareText)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.progressOverlay)?.visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.infoSessionButton)?.visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.resumeSessionButton)?.visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.showMePause)?.visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.skipSessionButton)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.setCount).visibility = View.GONE
            }
            loopState is LoopState.Exercise -> {
                // Exercise
                requireView().findViewById<LinearLayout>(R.id.exerciseControlsContainer).visibility = View.VISIBLE
                requireView().findViewById<ScrollView>(R.id.exerciseDescriptionScrollView).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.prepareText)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.progressOverlay)?.visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.infoSessionButton)?.visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.resumeSessionButton)?.visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.showMePause)?.visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.skipSessionButton)?.visibility = View.GONE
                // The set count label is shown only when the state asks for it.
                if (loopState.setCountLabel) requireView().findViewById<TextView>(R.id.setCount).visibility = View.VISIBLE
                else requireView().findViewById<TextView>(R.id.setCount).visibility = View.GONE
            }
            loopState is LoopState.Info -> {
                // Exercise information
                requireView().findViewById<LinearLayout>(R.id.exerciseControlsContainer).visibility = View.GONE
                // The info state swaps the controls for the description and the skip, resume and
                // restart buttons. setCount is left as the last branch set it, and watchVideo
                // changes only here.
                requireView().findViewById<ScrollView>(R.id.exerciseDescriptionScrollView).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.prepareText)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.progressOverlay)?.visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.infoSessionButton)?.visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.resumeSessionButton)?.visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.showMePause)?.visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.skipSessionButton)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.watchVideo)?.visibility =
                    if (loopState.descriptionVideo) View.VISIBLE else View.GONE
            }
        }
    }

    private fun resumeExercise() {
        // Calls the view model's stopExercise, and its position callback is tracked as a resume
        // rather than a pause.
        loopViewModel.stopExercise { position ->
            sessionViewModel.trackResume(position, loopViewModel.getExerciseId(), loopViewModel.getTitle())
        }
    }

    private fun applyLocalizedTexts() {
        // Returns early when no view exists. Texts come from getPhraseText by resource id and
        // overwrite whatever the layout holds.
        val view = this.view ?: return
        view.findViewById<TextView>(R.id.prepareText)?.apply { text = getPhraseText(R.string.get_ready) }
        view.findViewById<TextView>(R.id.exerciseSwitchSide)?.apply { text = getPhraseText(R.string.switch_sides) }
        view.findViewById<TextView>(R.id.skipSessionButton)?.apply { text = getPhraseText(R.string.skip_generic) }
        view.findViewById<TextView>(R.id.watchVideo)?.apply { text = getPhraseText(R.string.watch_video) }
    }

    private fun setListeners(exercise: ExerciseLoopModel) {
        // Runs again on each start that passes the media guard. setOnClickListener replaces
        // earlier listeners, so each callback captures the latest exercise.
        if (isAdded) {
            view?.findViewById<TextView>(R.id.skipSessionButton)?.setOnClickListener { button ->
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                // Skipping calls resetLoop, which pauses the loop and refreshes the progress
                // drawable.
                resetLoop()
                button.postDelayed({ button.isClickable = true }, 300L)
            }
            view?.findViewById<ConstraintLayout>(R.id.pauseSessionButton)?.setOnClickListener { button ->
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                pauseExercise()
                button.postDelayed({ button.isClickable = true }, 300L)
            }
            view?.findViewById<ImageButton>(R.id.infoSessionButton)?.setOnClickListener { button ->
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                // The dialog only opens here, so the button is clickable again after 300 ms
                // whether or not the user has answered.
                DrawingUtils.showConfirmDialog(
                    requireActivity(),
                    getPhraseString(R.string.skip_exercise_question),
                    getPhraseString(R.string.skip_exercise),
                    getPhraseString(R.string.skip_generic),
                    getPhraseString(R.string.go_back),
                    {
                        // Confirming records a skip with true and asks the listener to skip this
                        // exercise; cancelling below records false and stays on the screen.
                        sessionViewModel.trackExerciseSkipped(true, exercise.id, exercise.title, exercise.type.name)
                        listener.skipExercise(exercise.id, exercise.exerciseNumber)
                    },
                    {
                        sessionViewModel.trackExerciseSkipped(false, exercise.id, exercise.title, exercise.type.name)
                    }
                )
                button.postDelayed({ button.isClickable = true }, 300L)
            }
            view?.findViewById<ImageButton>(R.id.showMePause)?.setOnClickListener { button ->
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                // The pause-labelled button opens a restart dialog. Confirming records true and
                // asks the listener to restart the exercise; cancelling records false.
                DrawingUtils.showConfirmDialog(
                    requireActivity(),
                    getPhraseString(R.string.restart_exercise_question),
                    getPhraseString(R.string.restart_exercise),
                    getPhraseString(R.string.restart),
                    getPhraseString(R.string.go_back),
                    {
                        sessionViewModel.trackExerciseRestarted(true, exercise.id, exercise.title, exercise.type.name)
                        listener.restartExercise(exercise.id, exercise.exerciseNumber)
                    },
                    {
                        sessionViewModel.trackExerciseRestarted(false, exercise.id, exercise.title, exercise.type.name)
                    }
                )
                button.postDelayed({ button.isClickable = true }, 300L)
            }
            view?.findViewById<ImageButton>(R.id.resumeSessionButton)?.setOnClickListener { button ->
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                resumeExercise()
                button.postDelayed({ button.isClickable = true }, 300L)
            }
            view?.findViewById<TextView>(R.id.watchVideo)?.setOnClickListener { button ->
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                // Opens the description video in VideoActivity, entering from the top; no subtitle
                // argument is given.
                startActivityWithDirection(
                    VideoActivity.createIntent(requireContext(), exercise.descriptionVideoUrl, null),
                    Direction.TOP
                )
                button.postDelayed({ button.isClickable = true }, 300L)
            }
        }
    }

    private fun startExercise(exerciseModel: ExerciseLoopModel) {
        // Both media callbacks may call this, but nothing runs until the view model reports the
        // media ready, so an early callback does nothing.
        if (loopViewModel.isMediaReady()) {
            if (!loopViewModel.isAudioExercise()) {
                // Audio exercises leave the instructions to the subtitle observer; other exercises
                // show the duration text there instead.
                view?.findViewById<TextView>(R.id.instructions)?.text = loopViewModel.getDurationText()
            }
            // The explanation card may pause playback right away, so it is shown after listeners
            // and progress are bound: binding the progress would restart the paused countdown.
            setListeners(exerciseModel)
            refreshProgressDrawable()
            showExplanationCard()
        }
    }

    override fun showExplanationCard() {
        // The card appears only when this preference call returns true. It first pauses and tracks
        // playback, and closing the card runs resumeExercise.
        if (SharedPreferenceManagerImpl.consumeExplanationSessionFlow()) {
            pauseExercise()
            (activity as? BaseActivity)?.showExplanationCard(
                getPhraseString(R.string.session_tip),
                getPhraseString(R.string.session_quick_tip)
            ) { resumeExercise() }
        }
    }

    private fun refreshProgressDrawable() {
        // The drawable follows whether the view model is still in its preparing phase.
        updateProgressDrawable(loopViewModel.isPreparing())
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.action_mute)

        // Audio-type exercises are forced to unmuted and the mute item is hidden. Other exercises
        // get the item enabled with a fully opaque icon, at alpha 255 of 255.
        if (loopViewModel.isAudioType()) {
            loopViewModel.setMuted(false)
            item?.isVisible = false
        } else {
            item?.isEnabled = true
            item?.icon?.alpha = 255
        }
    }

    private fun updateProgressDrawable(preparing: Boolean) {
        // Does nothing when the fragment has no context. The chosen drawable and the progress bar
        // are handed to the view model, which drives the bar from then on.
        context?.let { nonNullContext ->
            val drawable = if (preparing) {
                ContextCompat.getDrawable(nonNullContext, R.drawable.progress_prepare)
            } else {
                ContextCompat.getDrawable(nonNullContext, R.drawable.progress_gradient)
            }
            loopViewModel.bindProgress(
                requireView().findViewById(R.id.progressBar),
                drawable
            )
        }
    }

    /**
     * The layout must contain the ids looked up above. Lookups without ?. are expected to be
     * present.
     */
    override fun getLayoutResId() = R.layout.session_loop_fragment
}
