/*
 * Shows a list of filter settings in a RecyclerView, one row per filter model, with the row layout
 * chosen by the model's concrete type. The layout resource id doubles as the view type, so
 * onCreateViewHolder inflates it directly and picks the holder, and onBindViewHolder casts the
 * model back to the matching class. The filter list is the caller's own ArrayList and is refilled
 * in place by replaceFilterObjects. Searchable rows report typed text, tagged with their criteria,
 * through FilterListener, and the caller can find the row again with findPositionByCriteria and
 * pass it results through SearchableViewHolder.showResults.
 */
package de.rennetra.dalnevia.filter.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.filter.model.FilterCheckObject
import de.rennetra.dalnevia.filter.model.FilterNavigationObject
import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.filter.model.FilterSearchableObject
import de.rennetra.dalnevia.filter.model.FilterSliderObject
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.views.filter.FilterButtons
import de.rennetra.dalnevia.views.filter.FilterSearchableView
import de.rennetra.dalnevia.views.filter.FilterSlider
import de.rennetra.dalnevia.views.filter.model.FilterItem
import kotlinx.android.synthetic.main.filter_buttons_item.view.*
import kotlinx.android.synthetic.main.filter_check_item.view.*
import kotlinx.android.synthetic.main.filter_searchable_item.view.*
import kotlinx.android.synthetic.main.filter_slider_item.view.*

class FilterAdapter(private val context: Context,
                    val filterObjects: ArrayList<FilterObject>,
                    val listener: FilterListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Callback for searchable rows; the criteria string tells the caller which filter the search
    // belongs to.
    interface FilterListener {
        fun onSearch(criteria: String, searchString: String, selectedItems: ArrayList<FilterItem>)
    }

    // A linear scan that returns the first index whose searchCriteria equals criteria, so
    // duplicates resolve to the earliest row; it returns null on no match or an empty list.
    fun findPositionByCriteria(criteria: String): Int? {
        filterObjects.forEachIndexed { index, filterObject ->
            if(filterObject.searchCriteria == criteria) return index
        }
        return null
    }

    // Clears and refills the same list instance given to the constructor, so the caller's
    // reference sees the new contents; notifyDataSetChanged then rebinds every row.
    fun replaceFilterObjects(items: List<FilterObject>) {
        filterObjects.clear()
        filterObjects.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = filterObjects.size

    // Returning the layout id as the view type lets onCreateViewHolder inflate it without a second
    // lookup; any other model class gets -1.
    override fun getItemViewType(position: Int): Int {
        return when (filterObjects[position]) {
            is FilterButtonsObject -> R.layout.filter_buttons_item
            is FilterCheckObject -> R.layout.filter_check_item
            is FilterSliderObject -> R.layout.filter_slider_item
            is FilterSearchableObject -> R.layout.filter_searchable_item
            is FilterNavigationObject -> R.layout.filter_allergy_item
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        // These branches must mirror getItemViewType; an unmatched type falls through to
        // ProgressViewHolder.
        return when (viewType) {
            R.layout.filter_buttons_item -> ButtonsViewHolder(view)
            R.layout.filter_slider_item -> SliderViewHolder(view)
            R.layout.filter_check_item -> CheckViewHolder(view)
            R.layout.filter_searchable_item -> SearchableViewHolder(view)
            R.layout.filter_allergy_item -> NavigationViewHolder(view)
            else -> ProgressViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on the pairing of holder and model classes set up above; holders of other
        // classes, such as ProgressViewHolder, are left unbound.
        when (holder) {
            is ButtonsViewHolder -> holder.bind(filterObjects[position] as FilterButtonsObject)
            is SliderViewHolder -> holder.bind(filterObjects[position] as FilterSliderObject)
            is CheckViewHolder -> holder.bind(filterObjects[position] as FilterCheckObject)
            is SearchableViewHolder -> holder.bind(filterObjects[position] as FilterSearchableObject)
            is NavigationViewHolder -> holder.bind(filterObjects[position] as FilterNavigationObject)
        }
    }

    inner class SearchableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: FilterSearchableObject) {
            // The else branch sets VISIBLE explicitly because a recycled row may have been hidden
            // by an earlier bind with a null title.
            if (item.title == null) {
                itemView.FilterSearchableTitle?.visibility = View.GONE
            } else {
                itemView.FilterSearchableTitle?.visibility = View.VISIBLE
                itemView.FilterSearchableTitle?.text = item.title
            }

            itemView.filterSearchableView?.selectedItems = item.selectedIngredients

            // The listener is replaced on every bind so a recycled row reports the searchCriteria
            // of the item now bound, not a previous one.
            itemView.filterSearchableView?.listener = (object : FilterSearchableView.FilterSearchableListener {
                override fun onSearchTextChanged(searchString: String, selectedItems: ArrayList<FilterItem>) {
                    listener.onSearch(item.searchCriteria, searchString, selectedItems)
                }
            })
        }

        /**
         * An empty result list clears the search rather than showing an empty set of results.
         */
        fun showResults(result: List<FilterItem>) {
            if (result.isEmpty()) {
                itemView.filterSearchableView?.clearSearch()
            } else {
                itemView.filterSearchableView?.showSearchResults(result)
            }
        }
    }

    inner class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: FilterSliderObject) {
            // Positions the slider from the model's full range and its selected bounds.
            itemView.filterSlider?.setRange(item.min, item.max, item.selectedMin, item.selectedMax)

            itemView.filterSlider?.setListener(object : FilterSlider.FilterSliderListener {
                override fun onRangeSelected(selectedMin: Int, selectedMax: Int) {
                }
            })
        }
    }

    inner class CheckViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: FilterCheckObject) {
            if (item.title == null) {
                itemView.FilterCheckTitle?.visibility = View.GONE
            } else {
                itemView.FilterCheckTitle?.visibility = View.VISIBLE
                itemView.FilterCheckTitle?.text = item.title
            }

            itemView.FilterCheckText?.text = item.text

            // Setting isChecked here does not call the click listener attached below, so binding
            // never writes back into the model.
            itemView.FilterCheckSwitch?.isChecked = item.isChecked

            itemView.FilterCheckSwitch?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val clickView: View = view

                    // ignore repeated clicks until the delay below has passed
                    if (!clickView.isClickable)
                        return

                    // Blocks further clicks for 300 ms; for example, a second tap 100 ms after the
                    // first ends at the isClickable check above, so the model is updated only
                    // once.
                    clickView.isClickable = false

                    // Runs after the switch has toggled, so the new state is stored in the model
                    // and restored when the row is rebound.
                    item.isChecked = itemView.FilterCheckSwitch.isChecked

                    clickView.postDelayed( {
                        clickView.isClickable = true
                    },300)
                }
            })
        }
    }

    inner class ButtonsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: FilterButtonsObject) {
            itemView.filterButtons?.setItems(item.options, true, item.multiSelection, item.title)

            itemView.filterButtons?.listener = (object : FilterButtons.FilterButtonsListener {
                override fun onItemClicked(item: FilterItem, items: ArrayList<Int>) {
                }

                override fun onSelectionChanged(items: ArrayList<Int>) {
                }
            })
        }
    }

    inner class NavigationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: FilterNavigationObject) {
        }
    }
}
