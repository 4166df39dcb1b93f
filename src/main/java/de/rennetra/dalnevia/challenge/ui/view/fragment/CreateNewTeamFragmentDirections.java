/*
 * Describes the navigation action from team creation to the team-created screen, carrying an
 * optional SelfServiceTeamCreatedResult under the key "teamDetails". One arguments map feeds
 * getArguments, which packs it into a Bundle, and getTeamDetails, equals, hashCode and toString
 * all read that same entry, so two instances compare equal only when the entry's presence, its
 * value and the action id all match.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.css.active365.R;

import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedResult;

import java.io.Serializable;
import java.util.HashMap;

public class CreateNewTeamFragmentDirections {
    public static class ActionCreateTeamToTeamCreated implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When the key is present, a type check picks the storage: Parcelable when the class
            // implements it or the value is null, otherwise Serializable, otherwise an
            // UnsupportedOperationException is thrown.
            if (arguments.containsKey("teamDetails")) {
                SelfServiceTeamCreatedResult teamDetails = (SelfServiceTeamCreatedResult) arguments.get("teamDetails");
                if (Parcelable.class.isAssignableFrom(SelfServiceTeamCreatedResult.class) || teamDetails == null) {
                    __result.putParcelable("teamDetails", Parcelable.class.cast(teamDetails));
                } else if (Serializable.class.isAssignableFrom(SelfServiceTeamCreatedResult.class)) {
                    __result.putSerializable("teamDetails", Serializable.class.cast(teamDetails));
                } else {
                    throw new UnsupportedOperationException(SelfServiceTeamCreatedResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent key still yields a "teamDetails" entry holding null, so the receiving
                // Bundle always contains the key.
                __result.putSerializable("teamDetails", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_create_team_to_team_created;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public SelfServiceTeamCreatedResult getTeamDetails() {
            return (SelfServiceTeamCreatedResult) arguments.get("teamDetails");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionCreateTeamToTeamCreated that = (ActionCreateTeamToTeamCreated) object;
            // Presence is checked separately because an absent key and a key mapped to null both
            // read back as null.
            if (arguments.containsKey("teamDetails") != that.arguments.containsKey("teamDetails")) {
                return false;
            }
            if (getTeamDetails() != null ? !getTeamDetails().equals(that.getTeamDetails()) : that.getTeamDetails() != null) {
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
            // Example: with no team details the first step gives 31 * 1 + 0 = 31, then 31 * 31 +
            // actionId = 961 + actionId.
            result = 31 * result + (getTeamDetails() != null ? getTeamDetails().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCreateTeamToTeamCreated(actionId=" + getActionId() + "){" +
                    "teamDetails=" + getTeamDetails() +
                    "}";
        }
    }
}
