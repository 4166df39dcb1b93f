/*
 * Holds the applied and pending filter lists of the session flow in static fields, so every
 * instance, INSTANCE included, shares the same state. The getters and setters read and write those
 * fields directly. reset and clearFilters null both lists, and clearPendingFilters nulls only the
 * pending one.
 */
package de.rennetra.dalnevia.sessionflow;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.base.SessionFlowDataManagerInterface;
import de.rennetra.dalnevia.filter.model.FilterObject;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SessionFlowDataManager implements SessionFlowDataManagerInterface {

    @NotNull
    public static final SessionFlowDataManager INSTANCE = new SessionFlowDataManager();

    /**
     * Static and nullable; null is the cleared state that every clearing method sets.
     */
    @Nullable
    public static ArrayList<FilterObject> pendingFilters;

    @Nullable
    public static ArrayList<FilterObject> filters;

    @Nullable
    @Override
    public ArrayList<FilterObject> getPendingFilters() {
        return pendingFilters;
    }

    @Nullable
    @Override
    public ArrayList<FilterObject> getFilters() {
        return filters;
    }

    @Override
    public void setPendingFilters(@Nullable ArrayList<FilterObject> arrayList) {
        pendingFilters = arrayList;
    }

    /**
     * Nulls the applied list, then the pending list, then calls the empty onFiltersCleared; it
     * differs from clearFilters only by that call.
     */
    public final void reset() {
        setFilters(null);
        setPendingFilters(null);
        onFiltersCleared();
    }

    @Override
    public void setFilters(@Nullable ArrayList<FilterObject> arrayList) {
        filters = arrayList;
    }


    public final void clearPendingFilters() {
        setPendingFilters(null);
        onFiltersCleared();
    }

    @Override
    public void clearFilters() {
        setPendingFilters(null);
        setFilters(null);
    }

    // Does nothing.
    public final void onFiltersCleared() {

    }
}
