/*
 * Lists the states a screen can show: loading, no data, success, error, wrong password with
 * remaining attempts and a locked account, plus separate states for loading more.
 */
package de.rennetra.dalnevia.utils

import de.rennetra.dalnevia.network.utils.HThrowable

/**
 * Because T is covariant, the objects typed with Nothing fit any ScreenState<T>.
 */
sealed class ScreenState<out T> {
    object Loading : ScreenState<Nothing>()
    object NoData : ScreenState<Nothing>()
    object NoDataOnUpdate : ScreenState<Nothing>()
    data class Success<out T>(val data: T) : ScreenState<T>()
    /**
     * When no errorCode is given it defaults to DEFAULT, and it can be reassigned later.
     */
    data class Error(val errorMessage: String, var errorCode: HThrowable.ErrorCode = HThrowable.ErrorCode.DEFAULT) : ScreenState<Nothing>()
    data class WrongPassword(val remainingAttempts: Int) : ScreenState<Nothing>()
    object AccountLocked : ScreenState<Nothing>()
    object LoadingOnLoadMore : ScreenState<Nothing>()
    data class SuccessOnLoadMore<out T>(val data: T) : ScreenState<T>()
    data class ErrorOnLoadMore(val errorMessage: String, var errorCode: HThrowable.ErrorCode = HThrowable.ErrorCode.DEFAULT) : ScreenState<Nothing>()
}
