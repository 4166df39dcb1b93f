/*
 * Builds and shows a bottom-sheet dialog where the user picks one of three ratings for a session.
 * showRateDrawer inflates the layout and maps each backend rating string to a RateButtonType, and
 * bindRatingButton gives that button its icon, label and click listener. A click goes to
 * rateDialogClick, which highlights the chosen button, sends tracking and the rating to the
 * controller, and closes the dialog after one second. ratingSelected is set while binding and
 * passed on with each submission.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import ch.css.active365.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.rennetra.dalnevia.network.features.session.model.PostRatingData
import de.rennetra.dalnevia.sessionflow.model.Ratings
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.model.UserRatings
import de.rennetra.dalnevia.utils.phrase
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class RateDrawer(
    val controller: RateController
) {

    // Set once any of the bound ratings is marked as selected
    var ratingSelected = false

    /**
     * Each constant pairs a highlighted icon, a default icon and its button's view id; ordinal is
     * sent as the tracking index (OK=0, GOOD=1, GREAT=2), so reordering constants changes tracked
     * values.
     */
    enum class RateButtonType(val pressedIcon: Int, val icon: Int, val buttonId: Int){
        OK(R.drawable.ic_ok_colored_rate_button, R.drawable.ic_ok_rate_button, R.id.okRateButton),
        GOOD(R.drawable.ic_good_colored_rate_button, R.drawable.ic_good_rate_button, R.id.goodRateButton),
        GREAT(R.drawable.ic_great_colored_rate_button, R.drawable.ic_great_rate_button, R.id.greatRateButton)
    }

    fun bindRatingButton(context: Context, session: SessionRoutine, view: View, buttonType: RateButtonType?, rating: UserRatings, dialog: BottomSheetDialog, successView: TextView) {
        // A null type comes from a backend string that matched no constant, so no button is bound
        // for that entry.
        val buttonType = buttonType ?: return

        var button = view.findViewById<TextView>(buttonType.buttonId)

        // The match is against the enum name after upper-casing with Locale.ROOT, as showRateDrawer
        // does, so a backend value "ok" is found here; first throws NoSuchElementException when
        // nothing matches.
        var backendRating = rating.ratings.first {
            it.rating?.uppercase(Locale.ROOT) == buttonType.name
        }

        // The icon is set as the top compound drawable, so it sits above the label; the
        // highlighted one shows the rating the backend reports as already chosen.
        if (backendRating.selected == true) button.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, buttonType.pressedIcon), null, null)
        else button.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, buttonType.icon), null, null)

        if (backendRating.selected == true) {
            ratingSelected = true
        }

        // The label comes from the backend value, and a null value shows as empty text.
        button?.text = backendRating.value ?: ""
        button ?: return

        button.setOnClickListener {
            rateDialogClick(context, dialog, successView, button, view, rating, backendRating, session, buttonType)
        }
    }

    fun rateDialogClick(context: Context, dialog: BottomSheetDialog, successView: TextView, button: TextView, view: View, rating: UserRatings, backendRating: Ratings, session: SessionRoutine, buttonType: RateButtonType) {
        successView.visibility = View.VISIBLE
        controller.trackRating(buttonType.ordinal, buttonType.name, session)

        // Every button goes back to its default icon before the clicked one is highlighted, so at
        // most one shows as pressed.
        RateButtonType.values().forEach {
            view.findViewById<TextView>(it.buttonId).setCompoundDrawablesRelativeWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, it.icon), null, null)
        }
        button.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, buttonType.pressedIcon), null, null)
        // A null type or rating string is sent as an empty string.
        controller.submitRating(ratingSelected, PostRatingData(session.id, rating.type ?: "", backendRating.rating ?: ""))

        // The dialog closes 1000 ms after the click, so the success message stays visible for that
        // long.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                dialog.dismiss()
            }
        }, 1000)
    }

    fun showRateDrawer(activity: Activity, session: SessionRoutine, rating: UserRatings) {
        val dialog = BottomSheetDialog(activity)
        val dialogView = activity.layoutInflater.inflate(R.layout.rate_bottom_sheet_dialog_layout, null)

        dialogView.findViewById<TextView>(R.id.contentRatingDrawerTitle)?.text = activity.phrase(R.string.content_rating_drawer_title)
        dialogView.findViewById<TextView>(R.id.contentRatingDrawerText)?.text = activity.phrase(R.string.content_rating_drawer_text)
        val successView = dialogView.findViewById<TextView>(R.id.contentRatingSuccessMessage)
        successView?.text = activity.phrase(R.string.content_rating_success_message)
        // INVISIBLE keeps the message's space in the layout, so the sheet does not change height
        // when a click shows it.
        successView?.visibility = View.INVISIBLE

        rating.ratings.forEach {
            val buttonType = try {
                // For example "great" becomes "GREAT" and maps to GREAT; an unknown string, or ""
                // from a null rating, makes valueOf throw, and the catch turns that into null.
                RateButtonType.valueOf(it.rating?.uppercase(Locale.ROOT) ?: "")
            } catch (e: Exception) {
                null
            }

            bindRatingButton(activity, session, dialogView, buttonType, rating, dialog, successView)
        }

        // Content is set only after every entry has gone through binding.
        dialog.setContentView(dialogView)
        dialog.show()
    }
}
