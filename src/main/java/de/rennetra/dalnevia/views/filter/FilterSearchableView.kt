/*
 * A search field with autocomplete above a vertical list of chosen filter items. Typed text goes
 * to `listener` together with the current selection, and the caller answers with
 * showSearchResults. Picking a suggestion clears the field and appends the item to the list. The
 * list's adapter exists only after selectedItems has been assigned; until then, picked items are
 * dropped and the selection reads as empty.
 */
package de.rennetra.dalnevia.views.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ch.css.active365.R
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.views.BEAutoCompleteView
import de.rennetra.dalnevia.views.filter.adapters.FilterSearchableAdapter
import de.rennetra.dalnevia.views.filter.model.FilterItem
import kotlinx.android.synthetic.main.view_filter_searchable.view.*

class FilterSearchableView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var listener: FilterSearchableListener? = null

    // Reads the adapter's selection, or an empty list when no adapter is installed yet.
    var selectedItems: ArrayList<FilterItem>
        get() = (rvSelected?.adapter as? FilterSearchableAdapter)?.getSelectedItems() ?: arrayListOf()
        set(items) {
            // Each assignment installs a fresh adapter, replacing the earlier selection.
            rvSelected.adapter = FilterSearchableAdapter(context, items)
            rvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rvSelected.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.list_spacing).toInt()))
        }


    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_searchable, this)

        filterAutoComplete.setThreshold(2)

        filterAutoComplete.listener = object : BEAutoCompleteView.OnItemClickListener {
            override fun onItemSelected(item: FilterItem) {
                // Clearing first readies the field for the next search before the choice is
                // stored.
                filterAutoComplete.clearText()
                (rvSelected?.adapter as FilterSearchableAdapter?)?.addItem(item)
            }

            override fun onTextChanged(searchString: String) {
                // The same empty-list fallback as the getter applies here.
                listener?.onSearchTextChanged(searchString, (rvSelected?.adapter as? FilterSearchableAdapter)?.getSelectedItems() ?: arrayListOf())
            }
        }
    }

    fun clearSearch() {
        // Only stops the loading indicator; typed text stays.
        filterAutoComplete.hideProgress()
    }

    fun showSearchResults(result: List<FilterItem>) {
        filterAutoComplete.setResults(result)
    }


    interface FilterSearchableListener {
        fun onSearchTextChanged(searchText: String, selectedList: ArrayList<FilterItem>)
    }
}
