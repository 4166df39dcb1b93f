/*
 * Base for view models that use both RxJava and coroutines. RxJava subscriptions go into one
 * CompositeDisposable, which onCleared disposes. Navigation is published as one-off Event values
 * on a LiveData. launchCoroutine runs work in viewModelScope and can mirror its Loading and Error
 * states into a caller-supplied ScreenState LiveData.
 */
package de.rennetra.dalnevia.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.Event
import de.rennetra.dalnevia.utils.NavigationCommand
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    private val _navigationCommands = MutableLiveData<Event<NavigationCommand>>()

    val navigationCommands: LiveData<Event<NavigationCommand>>
        get() = _navigationCommands

    /** Adds the subscription to [disposables], so it ends when the view model is cleared. */
    protected fun Disposable.autoDispose() { disposables.add(this) }

    override fun onCleared() {
        // Disposing the composite ends all added subscriptions, and any later add to it is
        // disposed at once.
        disposables.dispose()
        super.onCleared()
    }

    protected fun navigate(navDirections: NavDirections) {
        // Uses setValue, so this must be called on the main thread.
        _navigationCommands.value = Event(NavigationCommand.ToDirection(navDirections))
    }

    protected fun <T> launchCoroutine(
        block: suspend CoroutineScope.() -> Unit,
        data: MutableLiveData<ScreenState<T>>? = null
    ) {
        // No Success state is posted here; block must set it on data itself.
        viewModelScope.launch {
            try {
                postLoading(data)
                block()
            } catch (e: Exception) {
                // When data is null, the exception is still caught, but nothing is reported.
                postError(e, data)
            }
        }
    }

    private fun <T> postLoading(data: MutableLiveData<ScreenState<T>>?) {
        data?.value = ScreenState.Loading
    }

    private fun <T> postError(e: Exception, data: MutableLiveData<ScreenState<T>>?) {
        val hThrowable = HThrowable(e)
        // The message falls back in order. If HThrowable has no message and e.message is
        // "timeout", the Error carries "timeout"; if both are null, it carries "".
        data?.value =
            ScreenState.Error(
                hThrowable.errorMessage ?: e.message ?: "",
                hThrowable.errorCode
            )
    }

}
