// Stand-in for Android-SpinKit's SpinKitView: a plain indeterminate ProgressBar.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Shows the platform's indeterminate spinner and ignores style and colour attributes;
 * Android-SpinKit draws the animation that its style attribute names.
 */
class SpinKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    init { isIndeterminate = true }
}
