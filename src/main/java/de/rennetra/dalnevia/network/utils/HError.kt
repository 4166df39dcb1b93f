/*
 * The error shape that HThrowable reads from JSON bodies; remainingAttemptsNbr is nullable, so it
 * may be absent.
 */
package de.rennetra.dalnevia.network.utils

data class HError(val code: String, val message: String, val remainingAttemptsNbr: Int?)
