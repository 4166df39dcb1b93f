/*
 * Creates a navigation action that carries a required GoogleFitConnectionParameters under "pms".
 * The constructor is private, so the static factory is the only way to build the action; the
 * constructor rejects null and stores the value in a map. getArguments copies that map into a new
 * Bundle, and equals, hashCode and toString read the same map plus the fixed action id.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ch.css.active365.R;

import de.rennetra.dalnevia.wearable.model.GoogleFitConnectionParameters;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This are the actions for this screen.
 */
public class NewWearableListFragmentDirections {
    /**
     * Returns a new action on each call; two results built from equal parameters are equal to each
     * other.
     */
    @NonNull
    public static ActionWearableListGoogleFitConnectionProcedure actionWearableListToGoogleFitConnectionProcedure(
            @NonNull GoogleFitConnectionParameters pms) {
        return new ActionWearableListGoogleFitConnectionProcedure(pms);
    }

    public static class ActionWearableListGoogleFitConnectionProcedure implements NavDirections {
        /**
         * The reference is final, but the map itself stays mutable through this public field.
         */
        public final HashMap arguments = new HashMap();

        private ActionWearableListGoogleFitConnectionProcedure(
                @NonNull GoogleFitConnectionParameters pms) {
            // @NonNull is only an annotation and does not stop a null argument, so this check
            // throws IllegalArgumentException at runtime.
            if (pms == null) {
                throw new IllegalArgumentException(
                        "Argument \"pms\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pms", pms);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("pms")) {
                GoogleFitConnectionParameters pms =
                        (GoogleFitConnectionParameters) arguments.get("pms");
                // Parcelable is chosen when the class implements it, and Serializable otherwise; a
                // null value would also go through putParcelable, but the constructor keeps null
                // out of the map.
                if (Parcelable.class.isAssignableFrom(GoogleFitConnectionParameters.class) || pms == null) {
                    __result.putParcelable("pms", Parcelable.class.cast(pms));
                } else if (Serializable.class.isAssignableFrom(GoogleFitConnectionParameters.class)) {
                    __result.putSerializable("pms", Serializable.class.cast(pms));
                } else {
                    throw new UnsupportedOperationException(
                            GoogleFitConnectionParameters.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GoogleFitConnectionParameters getPms() {
            // The cast is unchecked because the raw map stores Object.
            return (GoogleFitConnectionParameters) arguments.get("pms");
        }

        @Override
        public int getActionId() {
            return R.id.action_wearable_list_google_fit_connection_procedure;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionWearableListGoogleFitConnectionProcedure that =
                    (ActionWearableListGoogleFitConnectionProcedure) object;
            if (arguments.containsKey("pms") != that.arguments.containsKey("pms")) {
                return false;
            }
            // The comparison handles null: two nulls count as equal, and otherwise
            // GoogleFitConnectionParameters.equals decides.
            if (getPms() != null ? !getPms().equals(that.getPms()) : that.getPms() != null) {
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
            // Example: with a pms hash of h, the result is 31 * (31 + h) + actionId = 961 + 31h +
            // actionId, and int overflow wraps silently.
            result = 31 * result + (getPms() != null ? getPms().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionWearableListGoogleFitConnectionProcedure(actionId=" + getActionId() + "){"
                    + "pms=" + getPms()
                    + "}";
        }
    }
}
