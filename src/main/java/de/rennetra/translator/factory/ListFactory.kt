/*
 * Draws LIST categories as a themed paginated list. Paging data is collected from the optional
 * flow, empty-state texts come from the category, and the list's click handler is built from the
 * category. Each click first reports a button-click event through Tracking, then asks Navigation
 * to navigate, both keyed by the content type.
 */
package de.rennetra.translator.factory

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.tracking.EventParam
import de.rennetra.common.tracking.EventType
import de.rennetra.common.tracking.Tracking
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.lists.PaginatedList
import de.rennetra.translator.domain.entities.CategoryType
import kotlinx.coroutines.flow.Flow

class ListFactory(
    val tracking: Tracking,
    val navigation: Navigation
) : ComponentFactory {

    override val type: CategoryType
        get() = CategoryType.LIST

    @Composable
    override fun renderContent(
        data: de.rennetra.translator.domain.entities.ContentCategory,
        flow: Flow<PagingData<de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties>>?
    ) {
        // Both branches call the same renderer, so every content type is drawn as a transaction
        // list.
        when (data.contentType) {
            de.rennetra.translator.domain.entities.ContentType.HUNITTRANSACTIONS -> {
                renderTransactionList(data, flow)
            }

            else -> {
                renderTransactionList(data, flow)
            }
        }
    }

    @Composable
    fun renderTransactionList(
        data: de.rennetra.translator.domain.entities.ContentCategory,
        flow: Flow<PagingData<de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties>>?
    ) {
        HDLTheme {
            // The same padding, 16dp on top and 24dp below, is passed to the list for its items.
            val itemModifier = Modifier.padding(top = 16.dp, bottom = 24.dp)
            var emptyTitle: String? = null
            var emptySubtitle: String? = null

            // With no emptyState, both texts stay null when passed to the list.
            data.emptyState?.let { e ->
                emptyTitle = e.title
                emptySubtitle = e.subtitle
            }

            // A null flow yields a null list rather than an empty one.
            val list: LazyPagingItems<de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties>? =
                flow
                    ?.collectAsLazyPagingItems()

            PaginatedList(
                itemModifier,
                data.header,
                data.title,
                emptyTitle,
                emptySubtitle,
                data.ctaButton,
                getOnClick(data),
                list
            )
        }
    }

    private fun getOnClick(
        data: de.rennetra.translator.domain.entities.ContentCategory,
    ): () -> Unit {
        // A new lambda is built on each render and captures the current category.
        return {
            // The category type is sent as the value itself, while the content type is sent as its
            // enum name, or null when absent.
            val props = hashMapOf<EventParam, Any?>(
                EventParam.CATEGORY_TYPE_PARAM to data.categoryType,
                EventParam.CONTENT_TYPE_PARAM to data.contentType?.name
            )
            tracking.trackEvent(EventType.BUTTON_CLICK, props)

            val navProps = hashMapOf<NavigationParam, Any?>(
                NavigationParam.CONTENT_TYPE_PARAM to data.contentType?.name
            )
            // Navigation runs only after the tracking call returns, so a throwing tracker would
            // stop it.
            navigation.navigateTo(navProps)
        }
    }
}
