/*
 * Shows a form where the user enters a number of minutes and saves it. Each text change goes to
 * this fragment's view model, and also to a view model shared with the host activity, where the
 * field's view id is marked as selected or not selected. Save taps call onSaveClicked, with a
 * short lockout so a double tap counts once. The fragment observes three LiveData streams from its
 * own view model: whether saving is enabled, the save state and an error message. When the save
 * succeeds, the whole host activity closes. Every view lookup goes through a cache keyed by view
 * id.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.progress.veiwmodel.ManualTrackingViewModel
import de.rennetra.dalnevia.progress.veiwmodel.MindfulManualTrackingViewModel
import de.rennetra.dalnevia.utils.ScreenState
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class MindfulManualTrackingFragment : BaseFragment() {

    /**
     * Koin scopes this view model to the fragment, while sharedViewModel scopes
     * manualTrackingViewModel to the host activity, so other screens in that activity see the same
     * selections.
     */
    val viewModel: MindfulManualTrackingViewModel by viewModel()
    private val manualTrackingViewModel: ManualTrackingViewModel by sharedViewModel()

    /**
     * Maps a view id to the view found for it, filled lazily by findViewCached and kept for as
     * long as this fragment instance lives.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        fun newInstance(): MindfulManualTrackingFragment {
            return MindfulManualTrackingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, which exists only once the view has been
        // created, so they are registered here.
        observeViewModel()
        setupTextWatcher()
        view.findViewCached<TextView>(R.id.Gf)?.let { saveButton ->
            // Ignore further taps for 300 ms after a click
            saveButton.setOnClickListener {
                // isClickable is the guard: it is cleared before the save and restored by the
                // delayed post, so a second tap in that window finds it false and is dropped.
                if (saveButton.isClickable) {
                    saveButton.isClickable = false
                    viewModel.onSaveClicked()
                    saveButton.postDelayed({ saveButton.isClickable = true }, 300L)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mindful_manual_tracking_info, container, false)
    }

    private fun setupTextWatcher() {
        view?.findViewCached<EditText>(R.id.tb)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke passes the whole current text, so the view model receives the
                // cleared value when the field is emptied.
                viewModel.setMinutes(s.toString())
                // Typing "1" selects this field's id in the shared model, and deleting back to
                // nothing deselects it.
                if (s.toString().isNotEmpty()) {
                    manualTrackingViewModel.selectPosition(view?.findViewCached<EditText>(R.id.tb)!!.id)
                } else {
                    manualTrackingViewModel
                        .deselectPosition(view?.findViewCached<EditText>(R.id.tb)!!.id)
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    private fun observeViewModel() {

        viewModel.saveEnabled.observe(viewLifecycleOwner) { enabled ->
            view?.findViewCached<TextView>(R.id.Gf)!!.apply {
                isEnabled = enabled
            }
        }

        viewModel.saveState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenState.Success -> {
                    // Success finishes the host activity, not just this fragment.
                    activity?.finish()
                }

                is ScreenState.Loading -> {
                    view?.findViewCached<ProgressBar>(R.id.Pd)?.isVisible = true
                }

                is ScreenState.Error -> {
                    // The progress indicator is hidden before the snackbar appears, so it does not
                    // stay visible after a failed save.
                    view?.findViewCached<ProgressBar>(R.id.Pd)?.isVisible = false
                    showErrorSnackbar(view?.findViewCached<ConstraintLayout>(R.id.yc)!!, state.errorCode.resource)
                }
                else -> {}
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            view?.findViewCached<TextView>(R.id.yb)?.apply {
                text = message
            }
        }
    }

    // Looks up a view by id once and keeps it for later lookups
    private fun <T : View> View.findViewCached(@IdRes id: Int): T? {
        // On a miss the lookup falls back to findViewById on the receiver and stores only non-null
        // results, so an id that is absent is searched again on the next call.
        val cached = viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
        // The cast is unchecked because T is erased, so a type mismatch surfaces where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return cached as? T
    }

}
