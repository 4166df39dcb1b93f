/*
 * Renders a category as a list entry through ListProgramItem, which also gets the nullable
 * localize instance straight from the caller.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.translator.domain.entities.ContentCategory

@Composable
internal fun LazyItemScope.ListCategoryItem(
    category: ContentCategory,
    navigation: Navigation?,
    localize: Localize?,
    onTrack: (DiscoverTracking?) -> Unit,
) {

    // The wrapper is rebuilt only when onTrack changes, so recompositions caused by other
    // parameters hand ListProgramItem the same callback instance.
    ListProgramItem(
        category,
        navigation,
        localize,
        remember(onTrack) { { tracking: DiscoverTracking? -> onTrack(tracking) } },
    )
}
