/*
 * Lets a..b on DateTime build an inclusive DateProgression with one-day steps.
 */
package de.rennetra.dalnevia.worker.helpers

import org.joda.time.DateTime

inline operator fun DateTime.rangeTo(other: DateTime): DateProgression {
    return DateProgression(this, other)
}
