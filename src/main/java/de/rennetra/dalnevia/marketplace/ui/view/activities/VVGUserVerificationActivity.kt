/*
 * Runs a user verification flow inside one fragment container. On first creation it shows
 * VVGUserVerificationFragment, then swaps fragments as
 * VVGUserVerificationViewModel.verificationState changes. Loading shows a loading fragment.
 * Success shows either the result fragment, when the user is verified, or the not-verified
 * fragment with the user data. Every other state shows the result fragment created with true. Each
 * swap is added to the back stack under its class name, and non-loading states first pop the
 * loading entry.
 */
package de.rennetra.dalnevia.marketplace.ui.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ch.css.active365.R
import de.rennetra.dalnevia.R as DalneviaR
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.marketplace.model.VVGUserData
import de.rennetra.dalnevia.marketplace.ui.view.fragments.VVGUserNotVerifiedFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.VVGUserVerificationFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.VVGUserVerificationLoadingFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.VVGUserVerificationResultFragment
import de.rennetra.dalnevia.marketplace.viewmodel.VVGUserVerificationViewModel
import de.rennetra.dalnevia.utils.ScreenState
import org.koin.android.viewmodel.ext.android.viewModel

class VVGUserVerificationActivity : BaseActivity() {

    // region model
    private val viewModel: VVGUserVerificationViewModel by viewModel()
    // endregion

    // region companion obj.
    companion object {
        // Carries no extras; all verification data comes from the view model.
        fun createIntent(context: Context): Intent {
            return Intent(context, VVGUserVerificationActivity::class.java)
        }
    }
    // endregion

    // region base impl
    override fun getLayoutResId(): Int {
        return R.layout.vvg_user_verification_activity
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(DalneviaR.id.root) as ViewGroup
    }
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowHomeEnabled(false)

        // After recreation the restored fragments already show the last state, so its re-delivery is skipped.
        var restoredState = if (savedInstanceState != null) viewModel.verificationState.value else null
        // Only the first delivery can be skipped, and only if it is the same object (===) that was
        // held at recreation. For example, if Success A was current, the redelivered A is ignored,
        // and a later state that merely equals A is still rendered.
        viewModel.verificationState.observe(this) { state ->
            val alreadyShown = restoredState != null && state === restoredState
            restoredState = null
            if (!alreadyShown) renderState(state)
        }
        // After recreation the FragmentManager restores the container itself, so the initial
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) showInitialFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close action finishes the activity, yet false is returned for every item, including
        // this one.
        if (item.itemId == R.id.action_close) {
            finish()
        }
        return false
    }
    // endregion

    // open first fragment
     fun showInitialFragment() {
        // A replace without addToBackStack makes the form the base of the flow, so Back with no
        // fragment entries left leaves the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, VVGUserVerificationFragment.newInstance(),
                VVGUserVerificationFragment::class.java.simpleName)
            .commit()
    }

    // render screen based on the state
    private fun renderState(state: ScreenState<VVGUserData>) {
        // Assigned exactly once in each branch of the when below.
        val fragment: Fragment

        when(state) {
            ScreenState.Loading -> {
                fragment = VVGUserVerificationLoadingFragment()
            }
            is ScreenState.Success -> {
                val vvgUserData = state.data
                fragment =
                    if(vvgUserData.isVerified) {
                    // The verified case passes false, while the fallback branch for errors and
                    // other states passes true to the same fragment.
                    VVGUserVerificationResultFragment.newInstance(false)
                } else {
                    VVGUserNotVerifiedFragment.newInstance(vvgUserData)
                }
            }
            else -> {
                fragment = VVGUserVerificationResultFragment.newInstance(true)
            }
        }

        // A result replaces the loading step (its entry is popped first), so Back from the result
        // returns to the form.
        if (state !is ScreenState.Loading) supportFragmentManager.popBackStack(VVGUserVerificationLoadingFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Trace: form, then Loading adds entry "VVGUserVerificationLoadingFragment", then Success
        // pops that entry inclusively and adds the result entry. Back then leaves only the form.
        // If no loading entry exists, the pop does nothing.
        val trans = supportFragmentManager.beginTransaction()
        // Each state change adds a back-stack entry named after the fragment class.
        trans.addToBackStack(fragment.javaClass.simpleName)
        // The tag and the back-stack name are both the class simpleName, which is what lets the
        // pop above find the loading entry by name.
        trans.replace(R.id.container, fragment, fragment.javaClass.simpleName).commit()
    }
}
