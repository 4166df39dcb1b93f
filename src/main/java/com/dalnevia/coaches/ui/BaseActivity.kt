/*
 * Base for screens that set a theme and show a data-binding layout; subclasses supply the binding
 * and may override the theme, which is set before super.onCreate so it takes effect.
 */
package com.dalnevia.coaches.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.dalnevia.coaches.R
import com.dalnevia.coaches.utils.AnalyticsManager

abstract class BaseActivity : AppCompatActivity() {

    protected abstract val binding: ViewDataBinding

    protected open val activityThemeResId = R.style.b

    val analyticsManager by lazy { AnalyticsManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(activityThemeResId)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
