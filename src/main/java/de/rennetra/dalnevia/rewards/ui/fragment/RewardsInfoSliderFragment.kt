/*
 * Bottom sheet that inflates a fixed layout and wires only its close button; newInstance takes no
 * arguments, so the sheet carries no state of its own.
 */
package de.rennetra.dalnevia.rewards.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet the rewards tab shows from its info menu: how points are earned and redeemed. */
class RewardsInfoSliderFragment : BottomSheetDialogFragment() {

    /**
     * attachToRoot is false because the dialog fragment adds the returned view to its window
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.rewards_info_slider_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.rewardsInfoCloseButton).setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = RewardsInfoSliderFragment()
    }
}
