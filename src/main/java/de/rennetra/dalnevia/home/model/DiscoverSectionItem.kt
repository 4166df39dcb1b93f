/*
 * Open base class holding the title and image that each entry type passes up through its
 * constructor.
 */
package de.rennetra.dalnevia.home.model

open class DiscoverSectionItem (
    val title: String,
    val image: String
) {
}
