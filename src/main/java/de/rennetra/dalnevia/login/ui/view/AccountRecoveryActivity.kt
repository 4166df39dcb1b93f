/*
 * Hosts the account recovery flow: it reads the RecoverStatus passed in by createIntent and puts
 * it on the activity's view model, where the child fragments sharing that view model read it. It
 * then chooses which recovery fragment fills the container. The menu opens login help, and back
 * leaves the task instead of returning to earlier screens.
 */
package de.rennetra.dalnevia.login.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.login.viewmodel.AccountRecoveryViewModel
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.signup.ui.RegisterHelpActivity
import kotlinx.android.synthetic.main.login_account_recovery_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class AccountRecoveryActivity : BaseActivity() {

    private val viewModel: AccountRecoveryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide the home/up button of the action bar
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }

        // A null intent, a missing extra or a missing type all lead to OtherRecoveryFragment
        // below, because only a type of ANONYMOUS selects the anonymous fragment.
        val recoverStatus = intent?.extras?.getParcelable<RecoverStatus>(ARG_DATA)
        // This is set on every creation, recreation included, before the early return, so restored
        // fragments still find the status.
        viewModel.recoverStatus = recoverStatus

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another would stack a second one in the container.
        if (savedInstanceState != null) return

        val fragment = if (recoverStatus?.type == LoginType.ANONYMOUS) {
            AnonymousRecoveryFragment.create()
        } else {
            OtherRecoveryFragment.newInstance()
        }
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.question_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_question -> {
                // Help opens with an empty string argument and slides in from the bottom, and the
                // item is reported as handled.
                startActivityWithDirection(RegisterHelpActivity.createLoginHelpIntent(this, ""), Direction.BOTTOM)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // finishAffinity also finishes the activities below this one that share its affinity.
        finishAffinity()
        finish()
    }

    companion object {
        private const val ARG_DATA = "ARG_DATA"

        fun createIntent(context: Context, data: RecoverStatus): Intent {
            return Intent(context, AccountRecoveryActivity::class.java).apply {
                putExtra(ARG_DATA, data)
            }
        }
    }

    override fun getLayoutResId() = R.layout.login_account_recovery_activity

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }
}
