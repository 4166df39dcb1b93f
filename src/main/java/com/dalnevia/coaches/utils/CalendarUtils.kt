package com.dalnevia.coaches.utils

import java.util.Calendar

object CalendarUtils {
    fun now(): Calendar = Calendar.getInstance()
}
