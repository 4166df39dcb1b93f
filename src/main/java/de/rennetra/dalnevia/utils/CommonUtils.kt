package de.rennetra.dalnevia.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date patterns and parsing shared by the converters, and the style/type names the backend sends. */
object CommonUtils {
    const val MM_yyyy = "MM.yyyy"
    const val yyyy_MM_dd = "yyyy-MM-dd"

    /** Throws for a missing value or one that does not match the pattern. */
    fun parseDate(pattern: String, value: String?): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(requireNotNull(value))!!

    fun convertDateToString(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** How a session tip's text is shown. */
    enum class TextStyle { TITLE, PARAGRAPH, QUOTE, CAPTION }

    /** A course unit's routine: an information session or a quiz. */
    enum class CourseSessionType { info, riddle }
}
