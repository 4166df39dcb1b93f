/*
 * Shows a bottom sheet with a title and three description lines from a DialogInfo, and tapping the
 * third line runs the supplied callback. The texts and callback exist only as constructor fields.
 * onStart lets the sheet wrap its content and then sets the peek height to that content's height.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ch.css.active365.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.rennetra.dalnevia.views.setOnReactClickListener
import kotlinx.android.synthetic.main.action_sheet_layout.*

class VVGCardInfoFragment(private val info: DialogInfo = DialogInfo(), val onClicked: () -> Unit = {}) :
    BottomSheetDialogFragment() {

    private fun expandSheetToContent() {
        val bottomSheet = view?.parent as View
        val behavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
        view?.measuredHeight?.let { behavior?.setPeekHeight(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.action_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates has lost its texts and callback, so it closes itself.
        if (savedInstanceState != null) return dismiss()
        bindCardInfo()
    }

    private fun bindCardInfo() {
        // Null fields become empty text, so a DialogInfo that has only a title leaves the three
        // lines blank.
        title_text?.text = info.title ?: ""
        description1_text?.text = info.description1 ?: ""
        description2_text?.text = info.description2 ?: ""
        description3_text?.text = info.description3 ?: ""
        description3_text?.setOnReactClickListener {
            onClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height =
            WindowManager.LayoutParams.WRAP_CONTENT
        // Posted so it runs after layout, when measuredHeight holds the real content height.
        requireView().post { expandSheetToContent() }
    }

    companion object {
        /**
         * The callback given here becomes onClicked and runs when the third description is tapped.
         */
        fun newInstance(cardInfo: DialogInfo, tryAgainFunction: () -> Unit) = VVGCardInfoFragment(
            cardInfo, tryAgainFunction
        )
    }
}
