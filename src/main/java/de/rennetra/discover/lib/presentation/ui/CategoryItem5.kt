/*
 * Displays a category as a grid item in a lazy list by delegating to GridCategoryCards with the
 * category, navigation and a tracking callback.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.rennetra.common.navigation.Navigation
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.translator.domain.entities.ContentCategory

@Composable
internal fun LazyItemScope.GridCategoryItem(
    category: ContentCategory,
    navigation: Navigation?,
    onTrack: (DiscoverTracking?) -> Unit,
) {

    // Tracking events, null included, pass through the remembered wrapper to onTrack unchanged.
    GridCategoryCards(
        category,
        navigation,
        remember(onTrack) { { tracking: DiscoverTracking? -> onTrack(tracking) } },
    )
}
