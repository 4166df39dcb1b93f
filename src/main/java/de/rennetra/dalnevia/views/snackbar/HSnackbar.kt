/*
 * Builds a custom bottom bar around an inflated HSnackbarView. make picks the parent, inflates and
 * fills the content view, then constructs the bar and styles it by type. applyType sets the outer
 * background and the icon, and setAction shows an action button and returns the same bar for
 * chaining.
 */
package de.rennetra.dalnevia.views.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.css.active365.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import de.rennetra.dalnevia.databinding.LayoutHsnackbarBinding

/**
 * The same HSnackbarView serves as the content and as the animation callback, so its empty hooks
 * decide how the content animates.
 */
class HSnackbar private constructor(parent: ViewGroup, private val view: HSnackbarView) :
    BaseTransientBottomBar<HSnackbar>(parent, view, view) {
    @DrawableRes
    private fun getFinishOverlayRes(): Int {
        // Every branch compares two string literals, so the outcome is fixed: only the second test
        // is true, which gives finish_overlay_css.
        return if ("css" == "dalnevia") {
            R.drawable.finish_overlay_hum
        } else if ("css" == "css") {
            R.drawable.finish_overlay_css
        } else if ("css" == "bayfit") {
            R.drawable.finish_overlay_bay
        } else if ("css" == "nbg") {
            R.drawable.finish_overlay_nbg
        } else {
            R.drawable.finish_overlay_hum
        }
    }

    init {
        // remove default padding
        getView().setPadding(0, 0, 0, 0)
    }

    fun applyType(snackbarType: SnackbarType) {
        // Only ERROR replaces this default background.
        var bg = R.drawable.snackbar_bg
        @DrawableRes val icon: Int = when (snackbarType) {
            SnackbarType.DEFAULT -> {
                R.drawable.icon_info_snackbar
            }
            SnackbarType.HISTORY -> {
                R.drawable.icon_history_toast
            }
            SnackbarType.ERROR -> {
                bg = R.drawable.snackbar_error_bg
                R.drawable.icon_error_snackbar
            }
            SnackbarType.CHECK -> {
                getFinishOverlayRes()
            }
        }

        this.getView().setBackgroundResource(bg)
        view.setIcon(icon)
    }

    fun setAction(@StringRes actionRes: Int, listener: View.OnClickListener): HSnackbar {
        view.setActionButton(actionRes, listener)
        return this
    }

    enum class SnackbarType {
        DEFAULT, HISTORY, ERROR, CHECK
    }


    companion object {
        fun make(
            view: ViewGroup,
            message: String,
            actionRes: Int?,
            type: SnackbarType,
            anyParents: Boolean = false
        ): HSnackbar {
            // With anyParents, the search walks up to a CoordinatorLayout or the content frame and
            // throws if it finds neither; otherwise the given view is used as the parent
            // unchanged.
            val targetView = if (anyParents)
                findSuitableParent(view)
                    ?: throw IllegalArgumentException(
                        "No suitable parent found from the given view. Please provide a valid view."
                    )
            else
                view

            // attachToRoot is false, so targetView only supplies layout params here.
            val layoutBinding = LayoutHsnackbarBinding.inflate(LayoutInflater.from(view.context), targetView, false)
            val hSnackbarView = layoutBinding.root
            hSnackbarView.setMessage(message)
            val snackbar = HSnackbar(targetView, hSnackbarView)
            snackbar.applyType(type)
            actionRes?.let { snackbar.setDuration(it) }
            return snackbar
        }
    }
}
