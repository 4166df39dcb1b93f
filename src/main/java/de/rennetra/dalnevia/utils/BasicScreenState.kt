/*
 * Screen states; Loading and Error use Nothing, so through covariance they fit a BasicScreenState
 * of any type.
 */
package de.rennetra.dalnevia.utils

import de.rennetra.dalnevia.network.utils.HThrowable

sealed class BasicScreenState<out T> {
    object Loading : BasicScreenState<Nothing>()
    data class Success<out T>(val data: T) : BasicScreenState<T>()
    data class Error(val errorMessage: String, var errorCode: HThrowable.ErrorCode) :
        BasicScreenState<Nothing>()
}
