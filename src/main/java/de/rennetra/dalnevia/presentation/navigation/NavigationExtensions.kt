/*
 * Maps strings to enum constants, either by exact name or, for content types, ignoring case, and
 * writes debug log lines.
 */
package de.rennetra.dalnevia.presentation.navigation

import android.util.Log

/** The constant of [T] named exactly by this string, or null. */
inline fun <reified T : Enum<T>> String.enumValueOrNull(): T? = enumValues<T>().firstOrNull { it.name == this }

/** The content type a discover card names (any case), or null for an unknown one. */
fun String.toContentTypeName(): ContentTypeName? = ContentTypeName.values().firstOrNull { it.name.equals(this, ignoreCase = true) }

/** A debug line of the navigation. */
fun printLog(message: String, tag: String) {
    // Parameters arrive as message then tag and are swapped here to fit Log.d.
    Log.d(tag, message)
}
