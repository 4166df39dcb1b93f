/*
 * Base for sign-up help screens. Each subclass names its layout, which onCreateView inflates
 * without attaching, and fills that layout in initViews, which is called from onViewCreated after
 * the base setup. All subclasses share one RegisterHelpViewModel scoped to the host activity.
 */
package de.rennetra.dalnevia.signup.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.signup.viewmodel.RegisterHelpViewModel

import org.koin.android.viewmodel.ext.android.sharedViewModel

abstract class HelpFragment : BaseFragment() {

    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getRegisterHelpViewModel function below.
     */
    @get:JvmName("registerHelpViewModel")
    private val registerHelpViewModel: RegisterHelpViewModel by sharedViewModel()

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun setupListeners()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    fun getRegisterHelpViewModel(): RegisterHelpViewModel = registerHelpViewModel

    fun launchEmailChooser(emailIntent: Intent) {
        // The email intent is wrapped in a chooser with an empty title, so the user picks which
        // app handles it.
        this.startActivity(Intent.createChooser(emailIntent, ""))
    }
}
