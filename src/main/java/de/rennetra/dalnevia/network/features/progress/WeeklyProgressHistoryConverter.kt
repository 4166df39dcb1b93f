/*
 * Turns a paged weekly-progress-history response into domain objects. Each history entry becomes a
 * WeeklyProgressHistory whose title is rebuilt from its start and end dates, holding one
 * HistoryProgress per progress item, and the response's page block becomes a Page. Dates are
 * reparsed from yyyy-MM-dd into English "MMM dd - MMM dd, yyyy" text. Dates that cannot be parsed
 * become empty title segments rather than errors.
 */
package de.rennetra.dalnevia.network.features.progress

import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.progress.model.WeeklyProgressHistoryResponse
import de.rennetra.dalnevia.progress.model.HistoryProgress
import de.rennetra.dalnevia.progress.model.ProgressHistoryStatusType
import de.rennetra.dalnevia.progress.model.StreaksType
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistory
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistoryWithPage
import de.rennetra.dalnevia.utils.CommonUtilsKotlin

import java.text.SimpleDateFormat
import java.util.Locale

class WeeklyProgressHistoryConverter {
    companion object {
        fun convertToWeeklyHistory(item: WeeklyProgressHistoryResponse): WeeklyProgressHistoryWithPage {
            val list = ArrayList<WeeklyProgressHistory>()
            item.history.forEach { history ->
                val progressList = ArrayList<HistoryProgress>()
                // The year is taken from endAt only, so a week that crosses a year boundary shows
                // just the later year.
                val historyTitle =
                    "${convertTo(value = history.startAt, destPattern = DATE_MONTH_FORMAT)} - " +
                            "${convertTo(
                                value = history.endAt,
                                destPattern = DATE_MONTH_FORMAT
                            )}, ${
                                convertTo(
                                    value = history.endAt,
                                    destPattern = YEAR_FORMAT
                                )}"
                history.progress.forEach {
                    // status is collapsed to a Boolean by convertToStatusType.
                    val historyItem = HistoryProgress(
                        streaksType = CommonUtilsKotlin.convertTo(it.type, StreaksType.EDUCATIONAL),
                        title = it.title,
                        recommendedMinutes = it.recommendedMinutes,
                        actualMinutes = it.actualMinutes,
                        status = convertToStatusType(it.status),
                        streak = it.streak
                    )
                    progressList.add(historyItem)
                }
                list.add(WeeklyProgressHistory(historyTitle, progressList))
            }
            // A missing page block reads as a single page with no elements: number 1, totalPages
            // 1, totalElements 0.
            val page = Page(
                number = item.page?.number ?: 1,
                totalPages = item.page?.totalPages ?: 1,
                totalElements = item.page?.totalElements ?: 0
            )
            return WeeklyProgressHistoryWithPage(list, page)
        }

        /**
         * Each call builds its own formatters, so no formatter state is shared between calls.
         * Locale.ENGLISH keeps month abbreviations independent of the device locale. parse reads
         * from the start of the string, so trailing text after the date is ignored.
         */
        private fun convertTo(pattern: String = COMPLETE_DATE_FORMAT, value: String, destPattern: String): String {
            // Stays empty when parsing throws or yields null, which leaves a blank segment in the
            // title.
            var returnDate = ""
            val sdfSource = SimpleDateFormat(pattern, Locale.ENGLISH)
            val sdfDestination = SimpleDateFormat(destPattern, Locale.ENGLISH)
            try {
                val date = sdfSource.parse(value)
                date?.let {
                    returnDate = sdfDestination.format(it)
                }
            } catch (e: Exception) {
                // The failure is only printed to standard output and then swallowed.
                System.out.print(e.localizedMessage)
            }
            return returnDate
        }

        private fun convertToStatusType(value: String?): Boolean {
            // The trailing ?: false makes a null result from the lookup count as not achieved.
            return CommonUtilsKotlin.convertTo(value, ProgressHistoryStatusType.NOT_ACHIEVED)?.status ?: false
        }

        /**
         * Source pattern for startAt and endAt in the response.
         */
        private const val COMPLETE_DATE_FORMAT = "yyyy-MM-dd"
        private const val YEAR_FORMAT = "yyyy"
        private const val DATE_MONTH_FORMAT = "MMM dd"
    }
}
