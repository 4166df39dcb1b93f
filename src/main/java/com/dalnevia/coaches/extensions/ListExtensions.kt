/*
 * Replaces indexOf's -1 result with null so callers can use ?. and ?:.
 */
package com.dalnevia.coaches.extensions

fun <T> List<T>.indexOfOrNull(t: T): Int? {
    // When t occurs more than once, the first index is returned.
    val index = indexOf(t)
    return if (index == -1) null else index
}
