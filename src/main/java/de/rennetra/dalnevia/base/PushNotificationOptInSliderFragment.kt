package de.rennetra.dalnevia.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.rennetra.dalnevia.R

/**
 * Both callbacks are held as constructor arguments and are only read from the click listeners set
 * up in onViewCreated. A sheet the system recreates has no callbacks, so it closes itself.
 */
class PushNotificationOptInSliderFragment(
    private val countMeInCallback: () -> Unit = {},
    cancelCallBackIn: () -> Unit = {},
    isChallengeInfoScreen: Boolean = false
) : BottomSheetDialogFragment() {
    /**
     * Holds only views that were actually found, so a lookup that misses is tried again on the
     * next call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private val cancelCallBack: () -> Unit = cancelCallBackIn

    companion object {
        private fun adjustBottomSheet(view: View) {
            val parentView: View = view.parent as View
            val params = parentView.layoutParams as CoordinatorLayout.LayoutParams
            // The cast allows null, so a parent without a behavior skips the height step but still
            // gets a transparent background.
            val behavior = params.behavior as BottomSheetBehavior<*>?

            behavior?.let {
                // Uses the measured height, which stays 0 until the view has been laid out.
                it.setPeekHeight(view.measuredHeight)
            }
            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()
        findCachedView(R.id.D4)?.let {
            val count = it as TextView
            count.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // While disabled, further taps return here, so countMeInCallback and dismiss() run
                    // at most once per 300 ms.
                    if (!count.isClickable) {
                        return
                    } else {
                        count.isClickable = false
                        countMeInCallback()
                        dismiss()
                        // re-enable the button after a short delay to ignore double taps
                        count.postDelayed({ count.isClickable = true }, 300)
                    }

                }
            })
        }
        // Same guard as the button above, but it calls cancelCallBack.
        findCachedView(R.id.ec)?.let {
            val cancel = it as TextView
            cancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!cancel.isClickable) {
                        return
                    } else {
                        cancel.isClickable = false
                        cancelCallBack()
                        dismiss()
                        // re-enable the button after a short delay to ignore double taps
                        cancel.postDelayed({ cancel.isClickable = true }, 300)
                    }
                }
            })
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ch.css.active365.R.layout.pushnotification_opt_in_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        val sheetDialog = dialog
        if (sheetDialog != null) {
            val bottomSheet =
                sheetDialog.findViewById<View>(ch.css.active365.R.id.design_bottom_sheet)
            val bottomSheetLayoutParams = bottomSheet.layoutParams
            // WRAP_CONTENT lets the sheet take the height of its content.
            bottomSheetLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        view?.let { view ->
            view.post {
                adjustBottomSheet(view)
            }
        }
    }

    /**
     * Returns null when view is null or the id is not found. Such misses are never stored.
     */
    fun findCachedView(resId: Int): View? {
        var cachedView = viewCache[resId]
        if (cachedView == null) {
            val parentView = view
            if (parentView != null) {
                cachedView = parentView.findViewById(resId)
                if (cachedView != null) {
                    viewCache[resId] = cachedView
                    return cachedView
                }
            }
            cachedView = null
        }
        return cachedView
    }
}
