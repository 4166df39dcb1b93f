/*
 * Holds an operation's outcome as either its data or a possibly null error code.
 */
package de.rennetra.dalnevia.utils

import de.rennetra.dalnevia.network.utils.HThrowable

sealed class Result<T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error<T>(var errorCode: HThrowable.ErrorCode?,) : Result<T>()
}
