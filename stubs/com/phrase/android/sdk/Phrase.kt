// Stand-in for the Phrase (over-the-air strings) SDK: no remote strings, the app's own string resources are used.
package com.phrase.android.sdk

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

object Phrase {
    /** Phrase wraps the delegate to swap in downloaded strings; without them the app's delegate is used as it is. */
    @JvmStatic fun getDelegate(activity: Activity, delegate: AppCompatDelegate): AppCompatDelegate = delegate
}
