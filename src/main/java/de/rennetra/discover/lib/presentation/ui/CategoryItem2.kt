/*
 * Renders one lazy-list item for a content category through CarouselSmallCards, passing the
 * category and nullable navigation unchanged.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.rennetra.common.navigation.Navigation
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.translator.domain.entities.ContentCategory

@Composable
internal fun LazyItemScope.CarouselSmallCategoryItem(
    category: ContentCategory,
    navigation: Navigation?,
    onTrack: (DiscoverTracking?) -> Unit,
) {

    // The forwarding lambda is reused across recompositions and rebuilt only when onTrack changes;
    // a null tracking value reaches onTrack as is.
    CarouselSmallCards(
        category,
        navigation,
        remember(onTrack) { { tracking: DiscoverTracking? -> onTrack(tracking) } },
    )
}
