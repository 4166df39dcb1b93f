/*
 * One session reading: an integer value tied to a java.util.Date.
 */
package de.rennetra.dalnevia.progress.model

import java.util.Date

data class SessionData(
        val value: Int,
        val date: Date
)
