/*
 * Builds the Discover screen's lazy column from the loaded content categories. An instance is
 * passed as the column's content function, and invoke hands the scope to buildLazyColumn. Each
 * category adds at most one item, chosen by its categoryType and then by its display component
 * (and by size for content cards). Combinations that match no branch add nothing. Navigation,
 * localization, debug mode and the callbacks are passed through to the item composables.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.discover.lib.domain.entities.Discover
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.hdl.ui.theme.components.cards.properties.ProgramCardProperties
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.Component
import de.rennetra.translator.domain.entities.Size

internal class DiscoverLazyColumnContent(
    private val discover: Discover?,
    private val navigation: Navigation?,
    private val onTracking: (DiscoverTracking?) -> Unit,
    private val localize: Localize?,
    private val isDebugMode: Boolean,
    private val onProgramClick: (program: ProgramCardProperties) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Delegating here lets an instance stand wherever a function taking a LazyListScope is
     * expected.
     */
    override fun invoke(p1: LazyListScope) = buildLazyColumn(p1)

    private fun buildLazyColumn(lazyListScope: LazyListScope) {
        // The elvis fallback runs only when discover or contentCategories is null, because forEach
        // itself returns Unit. An empty list therefore shows no progress indicator, and the column
        // holds only the trailing spacer.
        discover?.contentCategories?.forEach { contentCategory ->
            when (contentCategory.categoryType) {
                CategoryType.BANNER -> {
                    lazyListScope.item {
                        // remember keyed on onTracking keeps the same wrapper lambda across
                        // recompositions, so BannerCard gets a new one only when onTracking itself
                        // changes.
                        val trackAction =
                            remember(onTracking) { { tracking: DiscoverTracking? -> onTracking(tracking) } }

                        BannerCard(contentCategory, navigation, trackAction)
                    }
                }

                CategoryType.CAROUSEL -> {
                    when (contentCategory.unitDisplayType?.component) {
                        Component.CONTENTCARD -> {
                            // unitDisplayType cannot be null here because its component matched
                            // CONTENTCARD. Content cards with any size other than M or S add no
                            // item.
                            if (contentCategory.unitDisplayType!!.size == Size.M) {
                                lazyListScope.item {
                                    CarouselMediumCategoryItem(contentCategory, navigation, onTracking)
                                }
                            } else if (contentCategory.unitDisplayType!!.size == Size.S) {
                                lazyListScope.item {
                                    CarouselSmallCategoryItem(contentCategory, navigation, onTracking)
                                }
                            }
                        }

                        Component.TEASERCARD -> {
                            lazyListScope.item {
                                CarouselTeaserCategoryItem(contentCategory, navigation, onTracking)
                            }
                        }

                        // Only the program card receives localize, isDebugMode and onProgramClick
                        // in addition to navigation and tracking.
                        Component.PROGRAMCARD -> {
                            lazyListScope.item {
                                ProgramCardItem(
                                    contentCategory,
                                    navigation,
                                    localize,
                                    isDebugMode,
                                    onTracking,
                                    onProgramClick
                                )
                            }
                        }

                        else -> {}
                    }
                }

                CategoryType.LIST -> {
                    when (contentCategory.unitDisplayType?.component) {
                        Component.PROGRAMLISTITEM -> {
                            lazyListScope.item {
                                ListCategoryItem(contentCategory, navigation, localize, onTracking)
                            }
                        }

                        else -> {}
                    }
                }

                CategoryType.GRID -> {
                    when (contentCategory.unitDisplayType?.component) {
                        Component.CATEGORYCARD -> {
                            lazyListScope.item {
                                GridCategoryItem(contentCategory, navigation, onTracking)
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        } ?: lazyListScope.item {
            // No content loaded yet
            ComposableSingletons.DiscoverComposableKt.getProgressIndicatorItem()(this)
        }

        // The spacer is added after both the category branch and the progress branch, so the
        // column always ends with it.
        lazyListScope.item {
            ComposableSingletons.DiscoverComposableKt.getSpacerItem()(this)
        }
    }
}
