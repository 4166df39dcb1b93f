/*
 * Hosts one of several help fragments, chosen by the ARG_HELP_TYPE extra, in the root container
 * and closes through a menu action. The companion factories set the help type, and for some types
 * an ARG_CODE. onCreate maps that number to a fragment, hands it all intent extras as arguments
 * and tags it with its class name.
 */
package de.rennetra.dalnevia.signup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.login.ui.view.LoginHelpFragment
import kotlinx.android.synthetic.main.register_help_activity.*

class RegisterHelpActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.register_help_activity
    }

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A missing extra falls back to 1, the register help screen.
        val helpType = intent?.getIntExtra("ARG_HELP_TYPE", 1)
        val fragment: Fragment
        // 0 is login help, 1 is register help and 3 is account blocked; every other value,
        // including the 2 from createActivationCodeHelpIntent, selects the activation code help.
        when (helpType) {
            0 -> {
                fragment = LoginHelpFragment.newInstance()
            }
            1 -> {
                fragment = RegisterHelpFragment.create()
            }
            3 -> {
                fragment = AccountBlockedHelpFragment.newInstance()
            }
            else -> {
                fragment = ActivationCodeHelpFragment.newInstance()
            }
        }
        // All extras, including ARG_CODE when set, become the fragment's arguments.
        fragment.arguments = intent.extras
        // The simple class name used as the tag lets the close handler find the fragment again.
        supportFragmentManager.beginTransaction().replace(R.id.root, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ch.css.active365.R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // setupListeners is called only when a fragment tagged with the activation code help
            // class name exists and is a HelpFragment; back navigation follows in every case.
            R.id.action_close -> {
                ((supportFragmentManager.findFragmentByTag(ActivationCodeHelpFragment::class.java.simpleName)) as? HelpFragment)?.setupListeners();
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun createLoginHelpIntent(
            context: Context,
            code: String
        ): Intent =
            Intent(context, RegisterHelpActivity::class.java).apply {
                putExtra(
                    "ARG_CODE",
                    code
                )
                putExtra(
                    "ARG_HELP_TYPE",
                    0
                )
            }

        fun createAccountBlockedIntent(
            context: Context
        ): Intent =
            Intent(context, RegisterHelpActivity::class.java).apply {
                putExtra(
                    "ARG_HELP_TYPE",
                    3
                )
            }

        fun createRegisterHelpIntent(
            context: Context,
            code: String
        ): Intent =
            Intent(context, RegisterHelpActivity::class.java).apply {
                putExtra(
                    "ARG_CODE",
                    code
                )
                putExtra(
                    "ARG_HELP_TYPE",
                    1
                )
            }

        /**
         * No case matches type 2, so this intent reaches the else branch in onCreate.
         */
        fun createActivationCodeHelpIntent(context: Context): Intent =
            Intent(context, RegisterHelpActivity::class.java).apply {
                putExtra(
                    "ARG_HELP_TYPE",
                    2
                )
            }
    }
}
