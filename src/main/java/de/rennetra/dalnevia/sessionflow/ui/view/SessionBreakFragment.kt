package de.rennetra.dalnevia.sessionflow.ui.view

import android.os.Bundle
import android.view.View
import ch.css.active365.R
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionViewModel
import de.rennetra.dalnevia.utils.getPhrase
import kotlinx.android.synthetic.main.session_break_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Break screen between exercises: counts down the rest time, then advances the shared session
 * state unless the user skips first.
 */
class SessionBreakFragment : SessionFragment() {

    private val viewModel : SessionViewModel by sharedViewModel()

    companion object {

        // A null nextExerciseTitle stores no title, so initView hides nothing and leaves the "next
        // up" label in its layout state.
        fun newInstance(timeSeconds: Int, exerciseId: Int, nextExerciseTitle: String?): SessionBreakFragment {
            val fragment = SessionBreakFragment()
            val bundle = Bundle().also {
                it.putInt("ARG_TIME_SECONDS", timeSeconds)

                nextExerciseTitle.let { title ->
                    if (title != null) {
                        it.putString("ARG_NEXT_EXERCISE_TITLE", title)

                    }
                }

                it.putInt("ARG_EXERCISE_ID", exerciseId)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getLayoutResId() = R.layout.session_break_fragment

    override fun initView() {
        // Falls back to exercise 0 and a 10-second rest when arguments are missing, matching the
        // defaults passed to getInt.
        val exerciseId : Int = this.arguments?.getInt("ARG_EXERCISE_ID", 0) ?: 0
        val timeSeconds = this.arguments?.getInt("ARG_TIME_SECONDS", 10) ?: 10
        val nextExerciseTitle : String? = this.arguments?.getString("ARG_NEXT_EXERCISE_TITLE")
        updateSkipLabel()
        if (nextExerciseTitle != null){
            nextUpText.visibility = View.VISIBLE
            nextUpText.text = getPhrase(R.string.next_up_android, nextExerciseTitle)
        }

        viewModel.startResting(exerciseId)
        // The progress bar takes milliseconds, e.g. a 30-second rest becomes 30000.
        progressBar.time = (timeSeconds * 1000).toLong()
        progressBar.startAnimation {
            viewModel.moveToNextState()
        }

        // Ignores repeated taps until the button is re-enabled 300 ms later
        skipButton?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            // Reports the planned rest and the progress bar's current time, so the skip can be
            // tracked relative to the full rest.
            viewModel.trackRestingSkip(exerciseId, timeSeconds, progressBar.getCurrentTime())
            viewModel.moveToNextState()
            it.postDelayed({ it.isClickable = true }, 300)
        }
    }

    private fun updateSkipLabel() {
        skipButton?.text = getPhrase(skipButton, R.string.skip_generic)
    }

    /**
     * Passes the enabled flag straight through as the muted flag, so enabling controls mutes
     * sound.
     */
    override fun setControlsEnabled(enabled: Boolean) {
        viewModel.setSoundMuted(enabled)
    }

    override fun onBackClicked() {
        // Pauses the countdown while the completion callback runs; the lambda resumes it, so the
        // break does not auto-advance in the meantime.
        progressBar.pause()
        val exerciseId : Int = this.arguments?.getInt("ARG_EXERCISE_ID", 0) ?: 0
        listener.onExerciseCompleted(exerciseId, null){
            progressBar.resume()
        }
    }

    override fun onDestroyView() {
        // Stops the animation before the view goes, so the completion callback cannot advance the
        // state after the screen is gone.
        progressBar.stopAnimation()
        super.onDestroyView()
    }

}
