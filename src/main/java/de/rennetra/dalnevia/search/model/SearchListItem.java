/*
 * Base type for search list entries that chooses a layout resource from the runtime subtype of the
 * item.
 */
package de.rennetra.dalnevia.search.model;

import androidx.compose.runtime.internal.StabilityInferred;

import ch.css.active365.R;

import de.rennetra.dalnevia.sessionflow.model.SessionRoutine;

@StabilityInferred(parameters = 0)
public class SearchListItem {

    /**
     * Checks the subtypes in order and returns the layout of the first match; any other type,
     * including a plain SearchListItem, yields -1.
     */
    public final int getLayout() {
        if (this instanceof SessionRoutine) {
            return R.layout.home_session_list_item;
        } else if (this instanceof Programme) {
            return R.layout.search_programme_item_list;
        } else if (this instanceof SubGoal) {
            return R.layout.search_programme_subgoal_description_item;
        } else if (this instanceof ExperienceLevel) {
            return R.layout.experience_level_button;
        }
        return -1;
    }
}
