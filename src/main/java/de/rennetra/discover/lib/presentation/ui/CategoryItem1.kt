/*
 * Renders one lazy-list item for a content category by handing the category, the nullable
 * navigation and a wrapped tracking callback to CarouselTeaserCards.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.rennetra.common.navigation.Navigation
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.translator.domain.entities.ContentCategory

/**
 * As a LazyItemScope extension, it can only be called inside a lazy list's item block.
 */
@Composable
internal fun LazyItemScope.CarouselTeaserCategoryItem(
    category: ContentCategory,
    navigation: Navigation?,
    onTrack: (DiscoverTracking?) -> Unit,
) {

    // Keeps the forwarding callback stable while onTrack stays the same
    CarouselTeaserCards(
        category,
        navigation,
        remember(onTrack) { { tracking: DiscoverTracking? -> onTrack(tracking) } },
    )
}
