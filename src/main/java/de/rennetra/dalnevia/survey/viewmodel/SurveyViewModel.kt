/*
 * Supplies the values SurveyActivity puts into its survey address, and starts that activity after
 * recording a survey-start tracking event. Locale, stored code and current time are read again on
 * each call. Tracking subscriptions are held in the inherited disposables.
 */
package de.rennetra.dalnevia.survey.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.survey.ui.SurveyActivity
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SurveyViewModel(
    private val trackerManager: TrackerManagerInterface,
    private val sharedPreference: SharedPreferenceManager
) :
    BaseViewModel() {
    fun isSurveyLink(link: Link) = link.goTo == GoTo.SURVEY

    fun openSurvey(context: Activity, surveyId: String?) {
        trackSurveyStarted()
        context.startActivity(SurveyActivity.createIntent(context, surveyId, false))
    }

    fun trackSurveyStarted() {
        // Adding the returned subscription to disposables ties its lifetime to this view model.
        disposables.add(trackerManager.track(FirebaseEventNameEnum.SurveyStarted.eventName))
    }

    fun isSurveyEnabled(survey: String): Boolean {
        // A survey counts as enabled only when its name is stored as a key; the stored value is
        // never read.
        return sharedPreference.containsKey(survey)
    }

    fun getHashedActivationCode() = sharedPreference.getHashedActivationCode()

    fun getLanguageCode(): String {
        val current = Locale.getDefault().toString()
        val regexSplit = "_"
        // For default locale de_CH this returns de; a locale string with no underscore is returned
        // whole.
        return current.split(regexSplit)[0]
    }

    fun getBrandCode(): String {
        return "CSS"
    }

    @SuppressLint
    fun getDateStamp(): String {
        val date = Date()
        // kk is hour of day from 1 to 24 and M is unpadded, so 5 March 2024 at 09 o'clock formats
        // as 0532409.
        val dateFormat = SimpleDateFormat("ddMyykk")
        return dateFormat.format(date)
    }
}
