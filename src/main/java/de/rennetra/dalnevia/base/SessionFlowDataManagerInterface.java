/*
 * Contract for a session-flow data manager that keeps two filter lists, pending and applied. Each
 * list has a getter and a setter, and clearFilters() is provided too.
 */
package de.rennetra.dalnevia.base;

import de.rennetra.dalnevia.filter.model.FilterObject;

import java.util.ArrayList;

public interface SessionFlowDataManagerInterface extends IBaseDataManager {
    ArrayList<FilterObject> getPendingFilters();

    ArrayList<FilterObject> getFilters();

    void setPendingFilters(ArrayList<FilterObject> arrayList);

    void setFilters(ArrayList<FilterObject> arrayList);

    void clearFilters();
}
