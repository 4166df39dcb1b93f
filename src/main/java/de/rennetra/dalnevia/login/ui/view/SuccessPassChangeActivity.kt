/*
 * Confirms a finished password change and leads back to LoginActivity. Both the back-to-login text
 * and the back button go through navigateToLogin, which slides the login screen in from the right.
 */
package de.rennetra.dalnevia.login.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.login_success_pass_change_activity.*

class SuccessPassChangeActivity : BaseActivity() {

	companion object {
		fun newIntent(context: Context): Intent {
			return Intent(context, SuccessPassChangeActivity::class.java)
		}
	}

	override fun createSnackbarContainer(): ViewGroup {
		return root
	}

	override fun getLayoutResId(): Int =
		R.layout.login_success_pass_change_activity

	// Skips the default back behaviour and opens login instead.
	override fun onBackPressed() {
		navigateToLogin()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		supportActionBar?.setDisplayShowHomeEnabled(false)
		bindTexts()
		backToLoginTV?.setOnClickListener {
			// Clicks while the view is unclickable are dropped, so taps within 300 ms of a handled
			// one do not start login again.
			if (!it.isClickable) return@setOnClickListener
			it.isClickable = false
			navigateToLogin()
		    // ignore further clicks for 300 ms
			it.postDelayed({
				it.isClickable = true
			}, 300)
		}
	}

	private fun navigateToLogin() {
		startActivityWithDirection(LoginActivity.newIntent(this), Direction.RIGHT)
	}

	private fun bindTexts () {
		successTV?.apply { text = phrase(R.string.reset_password_success) }
		infoTV?.apply { text = phrase(R.string.reset_password_new) }
		backToLoginTV?.apply { text = phrase(R.string.back_to_login) }
	}
}
