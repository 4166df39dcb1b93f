/*
 * Shows a category as one lazy-list item through CarouselMediumCards, passing the category and
 * navigation along untouched.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.rennetra.common.navigation.Navigation
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.translator.domain.entities.ContentCategory

@Composable
internal fun LazyItemScope.CarouselMediumCategoryItem(
    category: ContentCategory,
    navigation: Navigation?,
    onTrack: (DiscoverTracking?) -> Unit,
) {

    // The tracking lambda is remembered with onTrack as its key, so a caller that keeps passing
    // the same onTrack gets one lambda instance across recompositions.
    CarouselMediumCards(
        category,
        navigation,
        remember(onTrack) { { tracking: DiscoverTracking? -> onTrack(tracking) } },
    )
}
