/*
 * Row data for CategoriesOverviewAdapter; only the number is passed back on a tap.
 */
package de.rennetra.dalnevia.progress.ui.adapters

class AdapterItem(
    val number: Int,
    val title: String,
    val description: String,
    val image: String
)
