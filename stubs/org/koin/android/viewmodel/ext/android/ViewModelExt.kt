// Stand-in for Koin 1.0 org.koin.android.viewmodel.ext.android: Koin-built ViewModels kept by AndroidX ViewModelProvider.
package org.koin.android.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

/** Gets the ViewModel of [clazz] from [owner]'s store, building it from its Koin definition the first time. */
fun <T : ViewModel> getKoinViewModel(
    owner: ViewModelStoreOwner, clazz: KClass<T>, key: String?, name: String?, parameters: ParameterDefinition,
): T {
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.koinContext.get(name ?: "", clazz, parameters) as VM
    }
    val provider = ViewModelProvider(owner.viewModelStore, factory)
    val k = key ?: name
    return if (k != null) provider.get(k, clazz.java) else provider.get(clazz.java)
}

/**
 * A receiver that is not a ViewModelStoreOwner fails here with ClassCastException, while the
 * library throws IllegalStateException for an owner it cannot get a ViewModel store from.
 */
inline fun <reified T : ViewModel> LifecycleOwner.getViewModel(
    key: String? = null, name: String? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): T = getKoinViewModel(this as ViewModelStoreOwner, T::class, key, name, parameters)

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(
    key: String? = null, name: String? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel<T>(key, name, parameters) }

/** The ViewModel shared with the fragment's activity. */
inline fun <reified T : ViewModel> Fragment.getSharedViewModel(
    key: String? = null, name: String? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): T = getKoinViewModel(requireActivity(), T::class, key, name, parameters)

inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    key: String? = null, name: String? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<T>(key, name, parameters) }
