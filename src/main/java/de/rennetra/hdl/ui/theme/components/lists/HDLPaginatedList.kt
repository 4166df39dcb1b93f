/*
 * Renders a titled list of paged items followed by an optional full-width button, all inside the
 * app theme. PaginatedList only adds the theme and the caller's modifier, then delegates to
 * PaginatedListContent. That function reads the current snapshot of the LazyPagingItems, draws
 * each loaded entry in a plain Column, and shows an empty state when nothing has been loaded. It
 * adds a loading row while a refresh or append is running.
 */
package de.rennetra.hdl.ui.theme.components.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties

@Composable
fun PaginatedList(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    emptyTitle: String? = null,
    emptyBody: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    items: LazyPagingItems<ListItemProperties>?
) {

    // The theme wraps the content so that the HDLTheme.colors lookups further down have a theme to
    // resolve against.
    HDLTheme {

        Column(
            modifier = modifier,
        ) {

            PaginatedListContent(
                title = title,
                subtitle = subtitle,
                emptyTitle = emptyTitle,
                emptyBody = emptyBody,
                buttonText = buttonText,
                onButtonClick = onButtonClick,
                items = items
            )
        }
    }
}

@Composable
fun PaginatedListContent(
    title: String? = null,
    subtitle: String? = null,
    emptyTitle: String? = null,
    emptyBody: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    items: LazyPagingItems<ListItemProperties>?
) {

    Column {

        Header(title, subtitle)


        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(HDLTheme.colors.background)
                .height(24.dp)
        )

        // When items is null, only the header and the spacer are drawn. The button is also
        // skipped, because its block sits inside this check.
        if (items != null) {
            if (items.itemCount > 0) {
                // Every index is composed at once rather than lazily. Reading items[idx] signals
                // an access to the paging library, which can start loading further pages.
                for (idx in 0 until items.itemCount) {
                    val item = items[idx]
                    // Null entries, such as placeholders, are skipped entirely.
                    if (item != null) {
                        // This mutates the shared properties object, so any modifier the caller
                        // set on the item is replaced with 12 dp of bottom padding.
                        item.modifier = Modifier.padding(bottom = 12.dp)
                        Row(
                            modifier = Modifier.background(HDLTheme.colors.background)
                        ) {
                            Item(item)
                        }
                    }
                }
            } else {
                // Missing texts become empty strings. A count of zero also occurs before the first
                // page arrives, so the empty state can appear together with the loading row.
                HDLListEmptyState(title = emptyTitle ?: "", subtitle = emptyBody ?: "")
            }


            items.apply {
                // Refresh is checked before append, so at most one loading row is shown.
                when {
                    loadState.refresh is LoadState.Loading -> {
                        LoadingItem()
                    }
                    loadState.append is LoadState.Loading -> {
                        LoadingItem()
                    }
                    loadState.refresh is LoadState.Error -> {
                    }
                    loadState.append is LoadState.Error -> {
                    }
                }
            }

            // button shoudl always be shown at the the end (if its not null)
            buttonText?.let { text ->
                Row(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                ) {
                    // If onButtonClick is null, the click does nothing.
                    HDLPrimaryButton(
                        ButtonProperties(
                            text = text,
                            modifier = Modifier.fillMaxWidth()
                        ),
                        onClick = {
                            onButtonClick?.let { it() }
                        }
                    )
                }
            }
        }
    }
}
