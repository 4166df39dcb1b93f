@file:JvmName("OptionalUtils")

package de.rennetra.dalnevia.worker.helpers

/**
 * Wraps a nullable value so that "no value" can itself be passed around as a non-null object.
 */
data class Optional<T>(val value: T?)

/** The wrapped value, or null for "no value". */
fun <T> Optional<T>.orNull(): T? = value
