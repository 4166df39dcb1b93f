/*
 * Shows the user's diets in a list, lets the user pick some, and saves the picks through
 * DietsViewModel. Two LiveData streams drive the screen: diets fills the list's adapter, and
 * updateState reports the save, closing the screen once it succeeds. The adapter must be attached
 * before the diets observer runs, because both the apply handler and handleDietsState reach the
 * adapter by casting mRecyclerView.adapter. Each stream's Loading, Success and Error states toggle
 * one shared progress view.
 */
package de.rennetra.dalnevia.nutrition.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.nutrition.ui.adapters.UserDietsAdapter
import de.rennetra.dalnevia.nutrition.viewmodel.DietsViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.phraseOf
import de.rennetra.dalnevia.utils.viewPhrase
import kotlinx.android.synthetic.main.nutrition_user_diets_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class DietsActivity : BaseActivity() {

    private val viewModel: DietsViewModel by viewModel()

    override fun getLayoutResId(): Int {
        return R.layout.nutrition_user_diets_activity
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById(R.id.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws a NullPointerException if the layout or theme gives no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mRecyclerView.addItemDecoration(SpacingItemDecoration())
        // A fresh UserDietsAdapter holds the selection state that the apply button later reads
        // through getSelectedDietIds.
        mRecyclerView.adapter = UserDietsAdapter()
        setupTexts()

        // loadDiets runs before the observers attach, but a LiveData observer still gets the
        // latest value once the activity is active, so an early result is not lost.
        viewModel.loadDiets()

        apply {
            findViewById<Button?>(R.id.applyButton)?.apply {
                setOnClickListener {
                    // Ignore further taps until the button is re-enabled after the delay
                    if (!this.isClickable) return@setOnClickListener
                    this.isClickable = false
                    // If the adapter is missing or is another type, this saves an empty list
                    // instead of failing.
                    val activeDietIds = (mRecyclerView?.adapter as? UserDietsAdapter)?.getSelectedDietIds() ?: arrayListOf()
                    viewModel.saveDiets(activeDietIds)
                    // The 300 ms delay swallows a double tap: a second tap 100 ms later hits the
                    // isClickable guard and triggers no second save.
                    postDelayed({ this.isClickable = true }, 300)
                }
            }
        }

        // Only the save reports through updateState, so its Success always ends the screen.
        viewModel.updateState.observe(this) {
            handleLoadState(it)
        }

        viewModel.diets.observe(this) {
            handleDietsState(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * States other than Loading, Success and Error change nothing.
     */
    private fun handleLoadState(state: ScreenState<Unit>) {
        when (state) {
            is ScreenState.Loading -> progress.visibility = View.VISIBLE
            is ScreenState.Success<*> -> {
                progress.visibility = View.GONE
                finish()
            }
            is ScreenState.Error -> {
                progress.visibility = View.GONE
                // Both handlers show the same message and pass finish as the second argument.
                showError(
                    phraseOf(R.string.something_went_wrong),
                    { finish() }
                )
            }
            else -> {}
        }
    }

    private fun handleDietsState(state: ScreenState<*>) {
        when (state) {
            is ScreenState.Loading -> progress.visibility = View.VISIBLE
            is ScreenState.Success<*> -> {
                progress.visibility = View.GONE
                (mRecyclerView?.adapter as? UserDietsAdapter)?.setDiets(state.data as List<Nothing>)
            }
            is ScreenState.Error -> {
                progress.visibility = View.GONE
                showError(
                    phraseOf(R.string.something_went_wrong),
                    { finish() }
                )
            }
            else -> {}
        }
    }

    /**
     * Lookups are null-safe, so a layout without one of these views just skips that label.
     */
    private fun setupTexts() {
        findViewById<Button?>(R.id.applyButton)?.apply {
            text = viewPhrase(R.string.apply_generic)
        }
        findViewById<TextView?>(R.id.dietDescription)?.apply {
            text = viewPhrase(R.string.special_diet_description)
        }
    }

}
