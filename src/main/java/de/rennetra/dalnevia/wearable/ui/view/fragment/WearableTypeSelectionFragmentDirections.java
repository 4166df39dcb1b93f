/*
 * Supplies two navigation actions: one without arguments, and one that carries a required
 * GoogleFitConnectionParameters under "pms". The first is a plain ActionOnlyNavDirections around a
 * fixed resource id. The second is a dedicated class built only through its static factory, which
 * validates the value and stores it in a map; that map is later copied into a Bundle for
 * navigation.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.css.active365.R;

import de.rennetra.dalnevia.wearable.model.GoogleFitConnectionParameters;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This are the actions for this screen.
 */
public class WearableTypeSelectionFragmentDirections {
    /**
     * This action needs no parameters, so a generic action object without arguments is enough, and
     * its Bundle holds nothing.
     */
    @NonNull
    public static NavDirections actionSelectionTypeWearableList() {
        return new ActionOnlyNavDirections(R.id.action_selection_type_wearable_list);
    }

    @NonNull
    public static ActionSelectionTypeSmartPhoneWearableList actionSelectionTypeSmartPhoneWearableList(
            @NonNull GoogleFitConnectionParameters pms) {
        return new ActionSelectionTypeSmartPhoneWearableList(pms);
    }

    public static class ActionSelectionTypeSmartPhoneWearableList implements NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionSelectionTypeSmartPhoneWearableList(
                @NonNull GoogleFitConnectionParameters pms) {
            // The check runs even though pms is annotated @NonNull, because the annotation does
            // not stop Java callers from passing null.
            if (pms == null) {
                throw new IllegalArgumentException(
                        "Argument \"pms\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pms", pms);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes made to it do not reach the stored
            // map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("pms")) {
                GoogleFitConnectionParameters pms =
                        (GoogleFitConnectionParameters) arguments.get("pms");
                // Parcelable is preferred when GoogleFitConnectionParameters implements it; a type
                // that is neither Parcelable nor Serializable makes this method throw
                // UnsupportedOperationException on every call.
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
            return (GoogleFitConnectionParameters) arguments.get("pms");
        }

        @Override
        public int getActionId() {
            return R.id.action_selection_type_smart_phone_wearable_list;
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
            ActionSelectionTypeSmartPhoneWearableList that =
                    (ActionSelectionTypeSmartPhoneWearableList) object;
            // The presence of "pms" must match before the values are compared; after construction
            // through the factory the key is present unless someone removes it from the public
            // map.
            if (arguments.containsKey("pms") != that.arguments.containsKey("pms")) {
                return false;
            }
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
            result = 31 * result + (getPms() != null ? getPms().hashCode() : 0);
            // The action id is folded in last: result = 31 * (31 + hash of pms) + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSelectionTypeSmartPhoneWearableList(actionId=" + getActionId() + "){"
                    + "pms=" + getPms()
                    + "}";
        }
    }
}
