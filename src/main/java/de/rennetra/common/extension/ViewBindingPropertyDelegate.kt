/*
 * Ties a lazily inflated binding to the activity's lifecycle. The first read, from either getValue
 * or the ON_CREATE callback, inflates and caches the binding, and both use that one instance.
 */
package de.rennetra.common.extension

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An activity's view binding: inflated on first use, and set as the activity's content when the
 * activity is created.
 */
class ViewBindingPropertyDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val initializer: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T>, DefaultLifecycleObserver {
    private var binding: T? = null

    init {
        // Registering in the constructor lets a delegate made as a property initializer see the
        // activity's ON_CREATE; LifecycleRegistry also replays that event to an observer added
        // later.
        activity.lifecycle.addObserver(this)
    }

    private fun binding(): T = binding ?: initializer(activity.layoutInflater).also { binding = it }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContentView(binding().root)
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T = binding()
}
