/*
 * Confirmation dialog for leaving manual tracking. One button records a leave through the view
 * model it shares with the host activity, then finishes that activity; the other only dismisses
 * the dialog. Both buttons drop repeat taps by toggling isClickable, and the window gets a rounded
 * background when the dialog starts.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.progress.veiwmodel.ManualTrackingViewModel
import kotlinx.android.synthetic.main.fragment_manual_tracking_close_confimation_dialog.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class ManualTrackingCloseConfirmationDialog : DialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_manual_tracking_close_confimation_dialog, container)

     override fun onStart() {
        super.onStart()
        // The dialog window is available by onStart, so the rounded background is applied here
        // rather than in onCreateView.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.round_corner_background)
    }

    companion object {
        lateinit var thisFragment: ManualTrackingCloseConfirmationDialog

        // Reuses the stored fragment once it has been set, otherwise creates a new one
        fun getInstance() : ManualTrackingCloseConfirmationDialog{
            return if (::thisFragment.isInitialized) thisFragment else ManualTrackingCloseConfirmationDialog()
        }

    }

    /**
     * Koin's sharedViewModel resolves the view model scoped to the host activity, so this dialog
     * acts on the same instance as the tracking screen.
     */
    private val viewModel by sharedViewModel<ManualTrackingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button ignores further taps for 300 ms after a click
        ze?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The flag is cleared before any work, so a second tap arriving before the delayed
                // reset returns here and is dropped.
                if (!v.isClickable) return
                v.isClickable = false
                // The leave is recorded before finish, while the host activity and its view model
                // are still alive.
                viewModel.trackLeave()
                activity?.finish()
                v.postDelayed({ v.isClickable = true }, 300L)
            }
        })
        Lg?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!v.isClickable) return
                v.isClickable = false
                // Only the dialog closes; the host activity and its tracking state stay as they
                // were.
                dismiss()
                v.postDelayed({ v.isClickable = true }, 300L)
            }
        })
    }


}
