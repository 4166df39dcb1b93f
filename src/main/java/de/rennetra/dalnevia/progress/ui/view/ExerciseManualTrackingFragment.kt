/*
 * Collects a manual exercise entry, made of minutes typed into a text field and an intensity
 * picked from two radio buttons, and saves it. Each input goes to a screen-scoped
 * ExerciseManualTrackingViewModel. The activity-shared ManualTrackingViewModel is told which
 * inputs currently hold a value. In return, LiveData from the exercise model enables the save
 * button, fills the status text and shows the progress bar. It also finishes the host activity
 * once saving succeeds.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.progress.model.IntenseLevelType
import de.rennetra.dalnevia.progress.veiwmodel.ExerciseManualTrackingViewModel
import de.rennetra.dalnevia.progress.veiwmodel.ManualTrackingViewModel
import de.rennetra.dalnevia.utils.ScreenState
import kotlinx.android.synthetic.main.fragment_exercise_manual_tracking_info.*
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ExerciseManualTrackingFragment : BaseFragment() {

    val exerciseViewModel: ExerciseManualTrackingViewModel by viewModel()
    /**
     * Resolved from the host activity's scope, so selections recorded here are seen by the
     * activity that owns the same model.
     */
    private val manualViewModel: ManualTrackingViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_exercise_manual_tracking_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupTextWatcher()
        setupIntenseLevelButtons()
        save?.let {
            it.setOnClickListener {
                // Double-tap guard: the first tap makes the button unclickable, so a second tap
                // inside the window returns without saving twice.
                if (!it.isClickable) return@setOnClickListener
                it.isClickable = false
                exerciseViewModel.onSaveClicked()
                // Clickability comes back 300 ms later, even if the save is still loading.
                it.postDelayed({ it.isClickable = true }, 300)
            }
        }
    }

    private fun setupIntenseLevelButtons() {
        // Tags the radio buttons with the name of their intensity level
        high.tag = IntenseLevelType.HIGH.name
        moderate.tag = IntenseLevelType.MODERATE.name

        // The callback runs with whichever button was checked and forwards it to the view model as
        // the intensity.
        RadioButtonGroup().attachButtons(
            arrayOf(high, moderate)
        ) {
            exerciseViewModel.setIntensityType(it)
            // The selection is keyed by high's id for both buttons, so picking either intensity
            // marks one shared entry as filled.
            manualViewModel.selectPosition(high.id)
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        exerciseViewModel.saveEnabled.observe(viewLifecycleOwner) { saveEnabled ->
            save.isEnabled = saveEnabled
        }
        exerciseViewModel.saveState.observe(viewLifecycleOwner, ::handleState)
        exerciseViewModel.errorMessage.observe(viewLifecycleOwner) {
            statusMessage?.text = it
        }
    }

    private fun setupTextWatcher() {
        exerciseMinutes?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            // Runs on every edit with the raw text. For example, typing "3" then "0" calls
            // setMinutes("3") and then setMinutes("30").
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                exerciseViewModel.setMinutes(text.toString())
                // Clearing the field to "" deselects it, so the activity can again treat the form
                // as untouched.
                if (text.toString().isNotEmpty()) {
                    manualViewModel.selectPosition(exerciseMinutes.id)
                } else {
                    manualViewModel.deselectPosition(exerciseMinutes.id)
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
    }

    private fun handleState(saveState: ScreenState<Boolean>) {
        // Success ends the whole activity, not just this fragment. Error hides the progress bar
        // and shows a snackbar for the error code's resource. Any other state is ignored.
        when (saveState) {
            is ScreenState.Success -> {
                activity?.finish()
            }
            is ScreenState.Error -> {
                progressBar.visibility = View.GONE
                showErrorSnackbar(parentLayout, saveState.errorCode.resource)
            }
            is ScreenState.Loading -> {
                progressBar?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    companion object {
        fun create() = ExerciseManualTrackingFragment()
    }
}
