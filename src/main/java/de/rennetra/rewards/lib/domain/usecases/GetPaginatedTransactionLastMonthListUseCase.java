/*
 * Single-method use case that takes no input and suspends to produce a Flow of PagingData whose
 * items are already ListItemProperties, ready for a paged list UI.
 */
package de.rennetra.rewards.lib.domain.usecases;

import androidx.paging.PagingData;

import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetPaginatedTransactionLastMonthListUseCase {

    @Nullable
    public Object execute(@NotNull Continuation<? super Flow<PagingData<ListItemProperties>>> continuation);
}
