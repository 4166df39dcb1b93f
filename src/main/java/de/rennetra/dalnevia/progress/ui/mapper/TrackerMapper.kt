/*
 * Maps tracker details to a TrackerInfo: it saves the raw last date to shared preferences, parses
 * that date as a UTC timestamp, and sets the last flag only when a data source exists.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import de.rennetra.dalnevia.challenge.model.TrackerDetails
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

class TrackerMapper(val commonUtils: CommonUtilsInterface,val sharedPreferenceManager: SharedPreferenceManager) : NetworkToPresenterMap<TrackerDetails, TrackerInfo> {
  override fun toPresenter(details: TrackerDetails?): TrackerInfo {
    val lastDate = details?.lastDate?.lastDate
    // This runs before any null check, so null details still save a null date.
    sharedPreferenceManager.setLastProcessedDate(lastDate, false)
    val date = commonUtils.parseDateWithTimeZone("yyyy-MM-dd'T'HH:mm:ss'Z'",lastDate,"UTC")
    return details?.dataSource?.let {
      TrackerInfo(date, it,true)
    } ?: TrackerInfo(date, null,false)
  }
}
