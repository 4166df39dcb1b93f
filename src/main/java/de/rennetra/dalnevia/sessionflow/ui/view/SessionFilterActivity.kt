/*
 * Connects the shared FilterActivity hooks to a session filter view model. The id given to
 * createIntent picks which filters loadFilters fetches. The view model's filterState is rendered
 * once the list is set up, and the applied or selected filters are read from and written back to
 * the view model.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.content.Context
import android.content.Intent
import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.filter.view.FilterActivity
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionFilterViewModel
import de.rennetra.dalnevia.views.filter.model.FilterItem
import org.koin.android.viewmodel.ext.android.viewModel

class SessionFilterActivity : FilterActivity() {

  private val viewModel: SessionFilterViewModel by viewModel()

  override fun reloadFilters() {
    // If the intent or the extra is missing, the id falls back to -1, and that value is passed to
    // loadFilters unchanged.
    val id = intent?.extras?.getInt("arg_id", -1) ?: -1
    viewModel.loadFilters(id)
  }

  override fun onSearch(criteria: String, searchString: String, selectedItems: ArrayList<FilterItem>) {
    // Searching has no effect on this screen.
  }

  override fun applyFilters(selectedFilters: ArrayList<FilterObject>?) {
    viewModel.saveFilters(selectedFilters)
  }

  override fun setupFilterList() {
    super.setupFilterList()
    viewModel.filterState.observe(this) { renderState(it) }
  }

  override fun getSelectedFilters(): ArrayList<FilterObject> {
    return viewModel.getSessionFilters()
  }

  companion object {
    fun createIntent(context: Context, id: Int) = Intent(context, SessionFilterActivity::class.java).apply {
      putExtra("arg_id", id)
    }
  }
}
