package de.rennetra.dalnevia.challenge.ui.view.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ch.css.active365.R;

import java.util.HashMap;

/**
 * Describes the navigation action from the team-created screen to team details, carrying a String
 * "teamID" argument. getArguments copies the id into a Bundle only when the map holds the key, and
 * equals, hashCode and toString read that same map entry together with the action id.
 */
public class SelfServiceExistingTeamsFragmentDirections {
    /**
     * arguments starts empty, so getArguments, getTeamID, equals and hashCode see no teamID
     * until something puts it.
     */
    public static class ActionTeamCreatedToTeamDetaild implements NavDirections {
        public HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Unlike ActionCreateTeamToTeamCreated, an absent id leaves the Bundle empty instead
            // of storing a null entry under the key.
            if (arguments.containsKey("teamID")) {
                String teamID = (String) arguments.get("teamID");
                __result.putString("teamID", teamID);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_team_created_to_team_detaild;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTeamID() {
            return (String) arguments.get("teamID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionTeamCreatedToTeamDetaild that = (ActionTeamCreatedToTeamDetaild) object;
            // Key presence is compared first so that an unset id and an id explicitly mapped to
            // null are not treated as equal.
            if (arguments.containsKey("teamID") != that.arguments.containsKey("teamID")) {
                return false;
            }
            if (getTeamID() != null ? !getTeamID().equals(that.getTeamID()) : that.getTeamID() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example with teamID "a" (hash 97): 31 * 1 + 97 = 128, then 31 * 128 + actionId =
            // 3968 + actionId.
            result = 31 * result + (getTeamID() != null ? getTeamID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTeamCreatedToTeamDetaild(actionId=" + getActionId() + "){" +
                    "teamID=" + getTeamID() +
                    "}";
        }
    }
}
