/*
 * Entry screen that offers log-in and sign-up. onCreate phrases the button labels, hands the
 * activity to the data binding as its click callback, sets the background layout and may then
 * forward a stored link. The callbacks open LoginActivity or NewAccountActivity with a left slide,
 * and sign-up is tracked as an event first.
 */
package de.rennetra.dalnevia.login.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.ActivityIntroductionBinding
import de.rennetra.dalnevia.login.viewmodel.IntroductionActivityViewModel
import de.rennetra.dalnevia.signup.ui.IntroductionViewsCallback
import de.rennetra.dalnevia.signup.ui.NewAccountActivity
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.utils.phraseText
import kotlinx.android.synthetic.main.activity_introduction.*
import org.koin.android.viewmodel.ext.android.viewModel

class IntroductionActivity : BindingActivity<ActivityIntroductionBinding>(),
    IntroductionViewsCallback {

    private val viewModel: IntroductionActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        setupTexts()
        // Introduce the callbacks to the views
        bindCallbacks()

        // The background layout is set after texts and callbacks.
        backgroundImage.setLayout(ch.css.active365.R.layout.introduction_bg_image_layout)
        // A stored link that needs no log-in (the mailed password reset) opens on top of this screen.
        SharedPreferenceManagerImpl.instance.lastLink?.takeIf { !it.goTo.needAuth }?.let { handleLinkTransition(it, false) }
    }

    private fun setupTexts() {
        signUpButton?.let { it.text = it.phraseText(ch.css.active365.R.string.css_sign_up) }
        loginButton?.let { it.text = it.phraseText(ch.css.active365.R.string.css_login_button) }
    }

    /**
     * Introduce the callback class to the layout
     */
    private fun bindCallbacks() {
        // Passes this activity, as an IntroductionViewsCallback, to the binding; onLoginClicked
        // and onSignUpClicked below implement that callback.
        binding.setCallback(this)
    }

    override fun getLayoutResId() = ch.css.active365.R.layout.activity_introduction

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    companion object {

        /**
         * @param context the current context
         * @return the IntroductionActivity Intent
         */
        fun createIntent(context: Context): Intent =
            Intent(context, IntroductionActivity::class.java).apply {
                // With CLEAR_TOP, if this activity is already in the task, the activities above it
                // are finished rather than another copy being stacked on top of them.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    override fun onLoginClicked() {
        startActivityWithDirection(LoginActivity.newIntent(this), Direction.LEFT)
    }

    override fun onSignUpClicked() {
        // The event is logged with an empty parameter list before the sign-up screen opens.
        viewModel.trackEvent(FirebaseEventNameEnum.HumSignUpNew.eventName, emptyList())
        startActivityWithDirection(NewAccountActivity.createIntent(this), Direction.LEFT)
    }


}
