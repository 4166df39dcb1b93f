/*
 * Renders a category as a program card item through CarouselProgramCard, passing the category,
 * navigation, localize and the isHorizontal flag straight through. Only onTrack is wrapped in a
 * remembered lambda.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.hdl.ui.theme.components.cards.properties.ProgramCardProperties
import de.rennetra.translator.domain.entities.ContentCategory

@Composable
internal fun LazyItemScope.ProgramCardItem(
    category: ContentCategory,
    navigation: Navigation?,
    localize: Localize?,
    isHorizontal: Boolean,
    onTrack: (DiscoverTracking?) -> Unit,
    onProgramClick: (ProgramCardProperties) -> Unit,
) {

    // onProgramClick is passed without remember, so whether it is the same instance across
    // recompositions depends on the caller; the onTrack wrapper stays the same instance until
    // onTrack itself changes.
    CarouselProgramCard(
        category,
        navigation,
        localize,
        isHorizontal,
        remember(onTrack) { { tracking: DiscoverTracking? -> onTrack(tracking) } },
        onProgramClick,
    )
}
