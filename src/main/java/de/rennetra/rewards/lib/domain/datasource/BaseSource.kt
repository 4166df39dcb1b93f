/*
 * Adapts a page-numbered transaction-history fetch to the Paging library and produces list item
 * properties for the UI. Subclasses supply fetchPage, and load calls it with a 1-based page
 * number, converts each content unit through toListItemProperties and works out the neighbouring
 * keys. getRefreshKey picks the page nearest the scroll anchor, so a refresh reloads around it.
 */
package de.rennetra.rewards.lib.domain.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.listitems.ListItemType
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties
import de.rennetra.hdl.ui.theme.foundation.white
import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList
import de.rennetra.translator.domain.entities.ContentUnit
import de.rennetra.translator.factory.toChips
import de.rennetra.translator.factory.toIconValues
import retrofit2.HttpException
import java.io.IOException

abstract class BaseSource : PagingSource<Int, ListItemProperties>() {
    /**
     * Returns the raw items for one 1-based page; load is its only caller here.
     */
    abstract suspend fun fetchPage(page: Int): TransactionHistoryList

    /**
     * Maps one content unit to a small list item; a null id becomes 0, and the tag always has a
     * border and a white background.
     */
    fun toListItemProperties(contentUnit: ContentUnit): ListItemProperties = ListItemProperties(
        id = contentUnit.id ?: 0,
        listType = ListItemType.SMALL,
        title = contentUnit.title,
        header = contentUnit.subtitle,
        body = contentUnit.body,
        imageModel = contentUnit.imgUrl,
        chips = contentUnit.chips.toChips(),
        tag = TagProperties(
            text = contentUnit.tag,
            border = true,
            backgroundColor = HDLTheme.Colors.white
        ),
        iconTypes = contentUnit.iconValues.toIconValues()
    )

    override fun getRefreshKey(state: PagingState<Int, ListItemProperties>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh key is derived from the neighbouring page's keys, so nextKey 4 gives 3 and
            // prevKey 2 gives 3.
            anchorPage?.nextKey?.minus(1) ?: anchorPage?.prevKey?.plus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItemProperties> {
        return try {
            // A null key, as on a first load, starts at page 1.
            val currentPage = params.key ?: 1
            val contentData = fetchPage(currentPage)
            // Page 1 gets no prevKey, so no prepend load is requested before it.
            val prevKey = if (currentPage > 1) currentPage - 1 else null
            // Stays null when contentUnits is null or empty, because the map body then never runs;
            // page 3 with items gives 4.
            var nextKey: Int? = null

            // A following page is only requested while the current page returned items.
            val data = contentData.contentUnits?.map {
                if (contentData.contentUnits?.isNotEmpty() == true) nextKey = currentPage + 1

                toListItemProperties(it)
            } ?: emptyList()
            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // IO and HTTP failures become an error result for the pager; other exception types are
            // not caught.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
