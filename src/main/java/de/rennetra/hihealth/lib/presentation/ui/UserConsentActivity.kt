/*
 * Activity that hides the action bar and shows UserConsentFragment inside its layout's fragment
 * container. Code in this module opens it through the Intent that createIntent builds.
 */
package de.rennetra.hihealth.lib.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.hihealth.R

@AndroidEntryPoint
class UserConsentActivity : Hilt_UserConsentActivity() {
    companion object {
        internal fun createIntent(context: Context): Intent {
            return Intent(context, UserConsentActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        setContentView(R.layout.activity_user_consent)

        // This runs on every onCreate, so after recreation the fragment restored by the fragment
        // manager is replaced with a fresh instance.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, UserConsentFragment.newInstance())
            .commit()
    }
}
