/*
 * Screen where the user picks allergy ingredients in a searchable filter view and saves them. On
 * start it asks the view model for the saved allergies and shows them as preselected items. Typing
 * in the picker sends the search text and current selection to the view model, whose results are
 * shown in the picker. Three LiveData streams from the view model drive the spinner, the picker
 * and closing the screen. A successful save finishes the activity, and load or save errors show a
 * message whose action also finishes it.
 */
package de.rennetra.dalnevia.nutrition.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.nutrition.viewmodel.AllergyViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.filter.FilterSearchableView
import de.rennetra.dalnevia.views.filter.model.FilterItem
import kotlinx.android.synthetic.main.nutrition_ingredient_picker_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class AllergyActivity : BaseActivity() {

    companion object

    /**
     * Obtained lazily through Koin, so it is created on first use in onCreate and kept across
     * configuration changes as a ViewModel.
     */
    private val viewModel by viewModel<AllergyViewModel>()

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    override fun getLayoutResId(): Int {
        return R.layout.nutrition_ingredient_picker_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Apply text for static views
        applyTexts()

        applyButton?.setOnClickListener {
            // Ignore further clicks until the delay has passed
            if (it.isClickable) {
                it.isClickable = false
                with(viewModel) {
                    // Sends the picker's current selection; the outcome arrives through
                    // updateState and is handled by handleSubmitState.
                    saveAllergies(
                        ingredients = itemPicker.selectedItems
                    )
                }
                it.postDelayed({
                    it.isClickable = true
                }, 300L)
            }
        }

        // Loading starts before the observers below are attached, but LiveData delivers its latest
        // value once observing begins, so an early result is not lost.
        viewModel.loadAllergies()

        itemPicker.listener = (object : FilterSearchableView.FilterSearchableListener {
            override fun onSearchTextChanged(searchString: String, selectedItems: ArrayList<FilterItem>) {
                with(viewModel) { searchIngredients(searchString, selectedItems) }
            }
        })

        viewModel.allergies.observe(this) { handleSelectedItemsState(it) }
        viewModel.searchResults.observe(this) { handleFilterResultsState(it) }
        viewModel.updateState.observe(this) { handleSubmitState(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home navigates back and reports the item as handled; any other item is left to the
        // superclass.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // - Apply -
    private fun applyTexts() {
        descriptionText?.apply {
            text = getPhrase(this, R.string.allergies_description)
        }
        applyButton?.apply {
            text = getPhrase(this, R.string.apply_generic)
        }
    }

    // - Handlers -
    private fun handleSubmitState(screenState: ScreenState<Unit>) {
        // Loading is matched with ==, while Success and Error are matched by type.
        if (screenState == ScreenState.Loading) {
            loadingSpinner.visibility = View.VISIBLE
        }
        else if (screenState is ScreenState.Success<*>) {
            loadingSpinner.visibility = View.GONE
            finish()
        }
        else if (screenState is ScreenState.Error) {
            loadingSpinner.visibility = View.GONE
            showError(getPhrase(this, R.string.something_went_wrong), {
                finish()
            })
        }
    }

    /**
     * The picker gets a copy of the loaded list, so it does not share the view model's list.
     */
    private fun handleSelectedItemsState(screenState: ScreenState<List<FilterItem>>) {
        if (screenState == ScreenState.Loading) {
            loadingSpinner.visibility = View.VISIBLE
        }
        else if (screenState is ScreenState.Success) {
            loadingSpinner.visibility = View.GONE
            itemPicker.selectedItems = (ArrayList(screenState.data))
        }
        else if (screenState is ScreenState.Error) {
            loadingSpinner.visibility = View.GONE
            showError(getPhrase(this, R.string.something_went_wrong), {
                finish()
            })
        }
    }

    /**
     * Loading is ignored here, so searches show no spinner; an error clears the current search
     * instead of showing a message.
     */
    private fun handleFilterResultsState(screenState: ScreenState<List<FilterItem>>) {
        if (screenState is ScreenState.Success) {
            itemPicker.showSearchResults(screenState.data)
        }
        else if (screenState is ScreenState.Error) {
            itemPicker.clearSearch()
        }
    }

}
