/*
 * One discover section: style, content type and a mutable list of entries, with title, description
 * and button text optional.
 */
package de.rennetra.dalnevia.home.model

class DiscoverSection (
    val style: ContentStyle,
    val title: String?,
    val description: String?,
    val type: ContentType,
    val btnText: String?,
    val items: ArrayList<DiscoverSectionItem>
) {
}
