/*
 * Hosts the account settings screen. onCreate passes the launching intent's extras on as the
 * fragment's arguments and puts the fragment into the container, and the up arrow goes through
 * back handling. createIntent builds that launching intent with its one boolean extra.
 */
package de.rennetra.dalnevia.profile.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity

class AccountSettingsActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_account_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fragment gets the whole extras bundle, so the ARG_LOGOUT flag that createIntent sets
        // reaches it as an argument.
        val fragment = AccountSettingsFragment()
        fragment.arguments = intent.extras

        val tag = AccountSettingsFragment::class.java.simpleName
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment as Fragment, tag)
                .commit()
    }

    override fun createSnackbarContainer(): ViewGroup = findViewByIdCached<LinearLayout>(de.rennetra.dalnevia.R.id.yf) as ViewGroup

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up arrow enabled in onCreate acts like the back key and is consumed; every other
        // item goes to the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private val viewCache = mutableMapOf<Int, View>()

    @JvmName("findTypedViewByIdCached")
    private fun <T : View?> findViewByIdCached(id: Int): T? {
        return this.viewCache[id] as? T ?: run {
            val view: View? = this.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
            view as? T
        }
    }

    companion object {
        fun createIntent(context: Context, forceAppRestart: Boolean): Intent {
            return Intent(context, AccountSettingsActivity::class.java).apply {
                putExtra("ARG_LOGOUT", forceAppRestart)
            }
        }
    }


}
