/*
 * Gives a toolbar a back arrow whose click navigates up through the NavController found from that
 * toolbar.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import ch.css.active365.R

fun setupBackNavigation(toolbar: Toolbar?): Boolean {
    var popUp = true
    toolbar?.apply {
        setNavigationIcon(R.drawable.ic_arrow_back)
        setNavigationOnClickListener { popUp = updatePopUpState(this, it) }
    }
    // The listener runs only on a later click, so the caller always gets the initial true, even
    // when the toolbar is null.
    return popUp
}

private fun updatePopUpState(
    toolbar: Toolbar,
    clickedView: View
): Boolean {
    // navigateUp returns false when the nav graph has no destination to go up to.
    return toolbar.findNavController().navigateUp()
}
