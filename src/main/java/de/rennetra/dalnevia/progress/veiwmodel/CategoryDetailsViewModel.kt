/*
 * Maps subcategory overview records to list adapter items, copying each one's id, title, subtitle
 * and image.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.progress.model.SubcategoryOverview
import de.rennetra.dalnevia.progress.ui.adapters.AdapterItem

import java.util.ArrayList

class CategoryDetailsViewModel : BaseViewModel() {
    /**
     * The output keeps the input order, and an empty list gives an empty list.
     */
    fun mapToAdapterItems(list: ArrayList<SubcategoryOverview>): List<AdapterItem> =
        list.map { item ->
            AdapterItem(item.id, item.title, item.subtitle, item.image)
        }
}
