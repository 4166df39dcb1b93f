/*
 * Shows a full-width dialog with a transparent window background and a single button that closes
 * it. onCreateView inflates the layout, onViewCreated fills the title and info texts and wires the
 * button, and onStart widens the window once the dialog window exists.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ch.css.active365.R
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.challenge_max_tournaments_dialog.*

internal class MaxTournamentsDialog : DialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitles()
        // Here dismiss is the layout's button view. Since a View has no dismiss(), the call inside
        // the listener resolves to the fragment's dismiss().
        dismiss?.apply {
            setOnClickListener {
                // ignore further taps until the 300 ms delay has passed
                if (!isClickable) return@setOnClickListener
                isClickable = false
                dismiss()
                postDelayed({ isClickable = true }, 300)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With the window background transparent, only the inflated layout's own drawing shows
        // around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun setTitles() {
        tvTitle?.let { it.text = it.phrase(R.string.create_challenge_maximum_title) }
        infoTxt?.let { it.text = it.phrase(R.string.create_challenge_maximum) }
    }

    @SuppressLint
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout params from XML are not applied. The
        // width is set in onStart instead.
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.challenge_max_tournaments_dialog, null, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window attributes are changed in onStart, replacing the width with
        // MATCH_PARENT and writing them back.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    companion object {
        fun newInstance(): MaxTournamentsDialog = MaxTournamentsDialog()
    }
}
