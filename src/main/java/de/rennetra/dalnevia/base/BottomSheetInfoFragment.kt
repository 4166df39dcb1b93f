/*
 * Bottom sheet dialog that sizes itself to its content. In onStart it sets the sheet container to
 * wrap content. After layout, it sets the peek height to the measured content height and makes the
 * parent background transparent.
 */
package de.rennetra.dalnevia.base

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ch.css.active365.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BottomSheetInfoFragment : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()

        //for manually define height of bottom sheet

        dialog?.let {
            // Assumes the dialog contains the material design_bottom_sheet view.
            it.findViewById<View>(R.id.design_bottom_sheet).layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
        }

        view?.let { view ->

            view.post {

                //for set minimum height of bottom sheet

                val parentView = (view.parent as View)

                val params = parentView
                    .layoutParams as CoordinatorLayout.LayoutParams

                // A null behavior skips the peek height, but a behavior of another type makes this
                // cast throw ClassCastException.
                val bottomSheetBehavior: BottomSheetBehavior<*>? = (params.behavior as BottomSheetBehavior<*>?)

                // Setting the peek height to the full content height makes the sheet show all of
                // its content in the collapsed state.
                bottomSheetBehavior?.setPeekHeight(view.measuredHeight)

                (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
            }
        }

    }


}
