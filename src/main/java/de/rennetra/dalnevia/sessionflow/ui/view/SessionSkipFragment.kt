/*
 * Two SkipViewModel streams drive the screen. The survey state fills the question text and the
 * answer list, and the skip state tells the shared SessionViewModel to move past the exercise. An
 * answer picked in the adapter is held in SkipViewModel until the skip button sends it. The
 * exercise id and sequence number travel in the arguments that newInstance sets. loadSurvey runs
 * last in initView, after both observers and the click listener are in place.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.sessionflow.ui.adapters.SkipAnswersAdapter
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionViewModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SkipViewModel
import de.rennetra.dalnevia.utils.ScreenState
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Asks why an exercise was skipped: the question and its answers come from the server, the
 * chosen answer is sent and tracked, then the session goes on after that exercise.
 */
class SessionSkipFragment : SessionFragment(), SkipAnswersAdapter.SkipAnswersListener {

    private val viewModel: SkipViewModel by viewModel()
    private val sessionViewModel: SessionViewModel by sharedViewModel()

    companion object {
        // Only this factory fills the arguments that the exerciseId and sequenceNumber getters
        // read back under the same keys.
        fun newInstance(exerciseId: Int, sequenceNumber: Int) = SessionSkipFragment().apply {
            arguments = Bundle().apply {
                putInt("ARG_EXERCISE_ID", exerciseId)
                putInt("ARG_SEQUENCE_NUMBER", sequenceNumber)
            }
        }
    }

    /**
     * With no arguments both getters give 0. The survey then loads for exercise 0 and
     * fast-forwarding starts from sequence 0.
     */
    private val exerciseId get() = arguments?.getInt("ARG_EXERCISE_ID") ?: 0
    private val sequenceNumber get() = arguments?.getInt("ARG_SEQUENCE_NUMBER") ?: 0

    override fun getLayoutResId() = R.layout.session_skip_fragment

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.answerList)
        list.layoutManager = LinearLayoutManager(context)
        viewModel.getSurveyState().observe(viewLifecycleOwner) { state ->
            if (state is ScreenState.Success) {
                requireView().findViewById<TextView>(R.id.question).text = state.data.question.text
                list.adapter = SkipAnswersAdapter(state.data.answers, this)
            }
        }
        // An Error moves the session on just like a Success does, so a failed submit does not keep
        // the user on this screen.
        viewModel.getSkipState().observe(viewLifecycleOwner) { state ->
            if (state is ScreenState.Success || state is ScreenState.Error) sessionViewModel.fastForwardExercise(sequenceNumber)
        }
        requireView().findViewById<Button>(R.id.skipButton).setOnClickListener {
            // A tap does nothing until onAnswerSelected has stored an answer. The reason is
            // tracked before submitSkip runs, and -1 is sent as the question id when SkipViewModel
            // has none.
            val answerId = viewModel.getAnswerId() ?: return@setOnClickListener
            sessionViewModel.trackExerciseSkippedReason(answerId, exerciseId, viewModel.getQuestionId() ?: -1)
            viewModel.submitSkip()
        }
        viewModel.loadSurvey(sessionViewModel.getRoutineId(), exerciseId)
    }

    override fun onAnswerSelected(answerId: Int) = viewModel.setAnswerId(answerId)

    /**
     * Left empty, so requests to enable or disable controls change nothing on this screen.
     */
    override fun setControlsEnabled(enabled: Boolean) {}

    /** Back leaves the question unanswered and goes on after the skipped exercise. */
    override fun onBackClicked() = sessionViewModel.fastForwardExercise(sequenceNumber)
}
