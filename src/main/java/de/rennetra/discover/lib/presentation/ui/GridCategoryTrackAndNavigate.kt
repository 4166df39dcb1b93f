/*
 * Handles a click on a grid category unit as a two-argument function: it first reports a CATEGORY
 * tracking event with the unit's title, then navigates using the first argument as the id. The
 * navigation parameters also carry the unit's external URL and type and the category's content
 * type name.
 */
package de.rennetra.discover.lib.presentation.ui

import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTrackingEventType
import de.rennetra.translator.domain.entities.ContentCategory
import de.rennetra.translator.domain.entities.ContentUnit

private class GridCategoryTrackAndNavigate(
    private val onTracking: ((DiscoverTracking) -> Unit)?,
    private val contentUnit: ContentUnit,
    private val navigation: Navigation?,
    private val category: ContentCategory
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = trackAndNavigate(p1, p2)

    private fun trackAndNavigate(id: Any?, unused: Any?) {
        // A null title is tracked as an empty value rather than skipped. If onTracking is null,
        // only navigation happens.
        onTracking?.invoke(
            DiscoverTracking(
                type = DiscoverTrackingEventType.CATEGORY,
                params = listOf("category" to contentUnit.title.orEmpty())
            )
        )
        // Map values may be null; for example, the content type entry is null when the category
        // has no contentType.
        navigation?.navigateTo(
            params = hashMapOf(
                NavigationParam.ID_PARAM to id,
                NavigationParam.URL_PARAM to contentUnit.externalUrl,
                NavigationParam.CONTENT_TYPE_PARAM to category.contentType?.name,
                NavigationParam.TYPE_PARAM to contentUnit.type
            )
        )
    }
}
