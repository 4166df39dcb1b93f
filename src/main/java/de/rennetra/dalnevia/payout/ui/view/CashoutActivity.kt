/*
 * Hosts the two-step cashout flow: a view pager fed by CashoutPagerAdapter with a two-segment
 * indicator. The activity acts as the CashoutAdapterListener that the page fragments pick up from
 * their context. Advancing to the second page and submitting the name and email come back here
 * from the fragments. The submission goes to CashoutViewModel, whose observed screen state drives
 * the progress bar and either opens CashoutSuccessActivity or shows an error. A result code of 2
 * from a started activity closes this one with the same code, passing completion up the chain.
 */
package de.rennetra.dalnevia.payout.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.payout.ui.adapters.CashoutAdapterListener
import de.rennetra.dalnevia.payout.ui.adapters.CashoutPagerAdapter
import de.rennetra.dalnevia.payout.viewmodel.CashoutViewModel
import de.rennetra.dalnevia.utils.ScreenState
import kotlinx.android.synthetic.main.payout_cashout_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class CashoutActivity : BaseActivity(),
    CashoutAdapterListener {

    private val viewModel: CashoutViewModel by viewModel()

    override fun getLayoutResId(): Int {
        return R.layout.payout_cashout_activity
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CashoutActivity::class.java)
        }
    }

    override fun createSnackbarContainer(): ViewGroup {
        return rootView
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Any result of 2 is forwarded, whatever the request code, and the activity then finishes.
        if (resultCode == 2) {
            setResult(2, Intent())
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The indicator is advanced once here for page 0 and once more in onDocumentsClicked, so
        // it stays in step with the pager.
        cashoutIndicator?.setStoriesCount(2)
        cashoutIndicator?.next()
        cashoutViewPager?.adapter = CashoutPagerAdapter(supportFragmentManager)
        // Observing with this activity as lifecycle owner delivers states only while it is active.
        viewModel.getScreenState.observe(this) { handleState(it) }
    }

    private fun handleState(screenState: ScreenState<Unit>?) {
        // There is no else branch, so a null state or any other state is ignored. Loading is
        // matched by equality; Success and Error are matched by type.
        when {
            screenState == ScreenState.Loading -> progressBar.setVisibility(View.VISIBLE)
            screenState is ScreenState.Success<*> -> {
                progressBar.setVisibility(View.GONE)
                // Request code 2 matches the result code checked in onActivityResult.
                startActivityWithDirection(
                    Intent(this, CashoutSuccessActivity::class.java),
                    Direction.LEFT,
                    2
                )
            }
            screenState is ScreenState.Error -> {
                progressBar.setVisibility(View.GONE)
                showError(screenState.errorMessage)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_close) {
            // The close menu action behaves exactly like the back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDocumentsClicked() {
        cashoutViewPager.setCurrentItem(1)
        cashoutIndicator.next()
    }

    override fun onDetailsClicked() {
        startActivityWithDirection(PayoutInfoActivity.createIntent(this, 2), Direction.LEFT)
    }

    override fun onCashoutSubmitted(name: String, email: String) {
        // The view model takes the email first, then the name.
        viewModel.submitDocuments(email, name)
    }
}
