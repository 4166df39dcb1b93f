/*
 * Supplies shared helpers for the app's fragments: finding an ancestor of a given type, showing
 * error snackbars, launching activities with a directional slide, and reporting the screen to
 * analytics. Subclasses call the helpers directly. onResume reports the screen each time the
 * fragment resumes while it is attached to an activity.
 */
package de.rennetra.dalnevia.base

import android.app.ActivityOptions
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.DalneviaApp
import de.rennetra.dalnevia.views.snackbar.HSnackbar
import de.rennetra.dalnevia.views.snackbar.makeSnackbarWithMessage
import de.rennetra.dalnevia.views.snackbar.makeSnackbarWithResource

abstract class BaseFragment : Fragment() {

    /**
     * Checks the parent fragment, then the target fragment, then the hosting activity, in that
     * order, and returns the first that is an instance of clazz. Returns null when none match or
     * all are null.
     */
    fun <T> findAncestor(clazz: Class<T>): T? {
        val fr = sequenceOf(
            parentFragment,
            targetFragment,
            activity
        )
            .filterNotNull()
            .find { clazz.isInstance(it) }
        return fr?.let { clazz.cast(it) }
    }

    fun showErrorSnackbar(
        view: ViewGroup,
        @StringRes messageRes: Int
    ) {
        val snackbar = view.makeSnackbarWithResource(
            HSnackbar.SnackbarType.ERROR,
            messageRes
        )
        // The snackbar factory may return null, in which case nothing is shown.
        snackbar?.show()
    }

    fun showErrorMessage(
        view: ViewGroup,
        messageResource: String
    ) {
        val snackbar = view.makeSnackbarWithMessage(
            HSnackbar.SnackbarType.ERROR,
            messageResource
        )
        snackbar?.show()
    }

    /**
     * When integer is non-null it is used as the request code, so integer = 5 calls
     * startActivityForResult(intent, 5, bundle). Otherwise the activity is started plainly.
     */
    fun startActivityWithDirection(
        intent: Intent,
        direction: Direction,
        integer: Int? = null
    ) {
        // requireActivity throws if the fragment is detached. NONE yields a null bundle, which
        // keeps the default window transition.
        val bundle = when (direction) {
            Direction.LEFT -> ActivityOptions.makeCustomAnimation(
                requireActivity(),
                R.anim.slide_in_right,
                R.anim.slide_out_right
            ).toBundle()

            Direction.RIGHT -> ActivityOptions.makeCustomAnimation(
                requireActivity(),
                R.anim.slide_in_left,
                R.anim.slide_out_left
            ).toBundle()

            Direction.TOP -> ActivityOptions.makeCustomAnimation(
                requireActivity(),
                R.anim.slide_in_up,
                R.anim.anim_no_slide
            ).toBundle()

            Direction.BOTTOM -> ActivityOptions.makeCustomAnimation(
                requireActivity(),
                R.anim.slide_in_down,
                R.anim.anim_no_slide
            ).toBundle()

            Direction.NONE -> null
        }
        integer?.let {
            startActivityForResult(intent, it, bundle)
        } ?: run {
            startActivity(intent, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // The fragment's runtime simple class name is passed as both the screen name and the
            // class override.
            DalneviaApp.instance.analytics.setCurrentScreen(
                it,
                javaClass.simpleName, javaClass.simpleName
            )
        }
    }

}
