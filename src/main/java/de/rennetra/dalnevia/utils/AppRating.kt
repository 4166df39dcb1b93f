/*
 * Decides whether to show an app rating prompt, using counters and flags in shared preferences.
 */
package de.rennetra.dalnevia.utils

import java.util.Date

class AppRating(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonUtilsInterface: CommonUtilsInterface,
) : AppRatingInterface {

    override fun showRatingPrompt() {
        sharedPreferenceManager.incrementNoOfTimesRatePopupShown()
    }

    override fun openStorePage() {
        sharedPreferenceManager.setAppRated()
    }

    override fun onRatingDismissed() {
        val currentDateString = CommonUtils.convertDateToString(CommonUtils.yyyy_MM_dd, Date())
        sharedPreferenceManager.removeKey(currentDateString)
    }

    override fun shouldShowRating(): Boolean {
        val nofDays = CommonUtils.daysSince(
            commonUtilsInterface.convertStringToDate(CommonUtils.yyyy_MM_dd, sharedPreferenceManager.ratePopupDate),
        )
        // For example, a prompt shown twice with a stored date ten days ago gives true. After a
        // third showing, the count reaches 3 and the result is false.
        return !sharedPreferenceManager.isAppRated &&
            sharedPreferenceManager.noOfTimesRatePopupShown < 3 &&
            (nofDays <= 0 || nofDays < 30)
    }
}
