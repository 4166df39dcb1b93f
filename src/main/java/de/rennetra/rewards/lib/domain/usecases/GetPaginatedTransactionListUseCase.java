/*
 * A suspending call with no input that hands back a Flow of paged ListItemProperties, which the
 * collector observes page by page.
 */
package de.rennetra.rewards.lib.domain.usecases;

import androidx.paging.PagingData;

import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetPaginatedTransactionListUseCase {

    @Nullable
    public Object execute(@NotNull Continuation<? super Flow<PagingData<ListItemProperties>>> continuation);
}
