package de.rennetra.dalnevia.views.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Helper function to create a snackbar for the provided message (as string resource)
 *
 * @param messageResource the message/string resource
 * @param length          the time the snackbar is displayed
 * @return the newly created snackbar
 */
fun ViewGroup.makeSnackbarWithResource(
    type: HSnackbar.SnackbarType,
    @StringRes messageResource: Int,
    @StringRes actionRes: Int? = null,
    listener: View.OnClickListener? = null,
    length: Int = BaseTransientBottomBar.LENGTH_LONG
): HSnackbar {
    val stringResource = context.getString(messageResource)
    return makeSnackbarWithMessage(type, stringResource, actionRes, listener, length)
}

/**
 * Helper function to create a snackbar for the provided message (as string)
 *
 * @param messageResource the message/string
 * @param length          the time the snackbar is displayed
 * @return the newly created snackbar
 */
fun ViewGroup.makeSnackbarWithMessage(
    type: HSnackbar.SnackbarType,
    messageResource: String,
    @StringRes actionRes: Int? = null,
    listener: View.OnClickListener? = null,
    length: Int = BaseTransientBottomBar.LENGTH_LONG,
    isDuration: Boolean? = false
): HSnackbar {
    // This builds the bar but does not show it; the caller decides when to show it.
    val snackbar = HSnackbar.make(this, messageResource, length, type)
    // An action is added only when both the text and the listener are given; if either is missing,
    // the bar has no button.
    if (actionRes != null && listener != null) {
        return applyAction(snackbar, actionRes, listener, isDuration)
    }
    return snackbar
}

/**
 * This acts only on the snackbar last stored with isDuration set to true, whatever view it is
 * called on; if none has been stored yet, it throws.
 */
fun ViewGroup.dismissSnackbar() {
    val snackbar: HSnackbar = GlobalSnackData.snack
    snackbar.dismiss()
}


/**
 * Walks up from the view: a CoordinatorLayout wins at once, and the content FrameLayout ends the
 * search. Otherwise it returns the topmost other FrameLayout it passed, or null if there was none.
 */
fun findSuitableParent(view: View?): ViewGroup? {
    var view: View? = view
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return view
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = view
            }
        }
        if (view != null) {
            val parent = view.parent
            // Stops when the parent is not a View, such as the view root.
            view = if (parent is View) parent else null
        }
    } while (view != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}

private fun applyAction(
    snackbar: HSnackbar,
    actionRes: Int,
    listener: View.OnClickListener,
    isDuration: Boolean?
): HSnackbar {
    // Only actions with isDuration set to true are stored for a later dismissSnackbar.
    if (isDuration == true) {
        GlobalSnackData.snack = snackbar
    }
    snackbar.setAction(actionRes, listener)
    return snackbar
}
