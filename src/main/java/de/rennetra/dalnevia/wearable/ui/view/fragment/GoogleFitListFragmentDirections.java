/*
 * Provides one navigation action that carries an optional "dataSource" value. The nested class has
 * no factory, so callers create it with new and put the DataSource into its public arguments map
 * themselves before navigating. getArguments turns that map into a fresh Bundle on each call, and
 * equals and hashCode combine the stored value with the fixed action id.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ch.css.active365.R;

import de.rennetra.dalnevia.wearable.model.DataSource;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This are the actions for this screen.
 */
public class GoogleFitListFragmentDirections {
    /**
     * Has no constructor and no factory method, so arguments starts as an empty map on a new
     * instance.
     */
    public static class ActionTypeSelectionGoogleFitConnectionProcedure implements NavDirections {
        /**
         * The field is public and not final, so callers can fill it or replace it.
         * GoogleFitConnectionProcedureFragmentArgs.fromBundle, which reads the same key, throws
         * when the key is absent or holds null.
         */
        public HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When the map is empty, the returned Bundle is empty too.
            if (arguments.containsKey("dataSource")) {
                DataSource dataSource =
                        (DataSource) arguments.get("dataSource");
                if (Parcelable.class.isAssignableFrom(DataSource.class) || dataSource == null) {
                    // A null value always takes this putParcelable branch, so the key is still
                    // written, holding null; otherwise the type of DataSource picks the branch,
                    // and Parcelable is tried first.
                    __result.putParcelable("dataSource", Parcelable.class.cast(dataSource));
                } else if (Serializable.class.isAssignableFrom(DataSource.class)) {
                    __result.putSerializable("dataSource", Serializable.class.cast(dataSource));
                } else {
                    throw new UnsupportedOperationException(
                            DataSource.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DataSource getDataSource() {
            return (DataSource) arguments.get("dataSource");
        }

        @Override
        public int getActionId() {
            // Returns the resource id of this action in the navigation graph; both equals and
            // hashCode include it.
            return R.id.action_type_selection_google_fit_connection_procedure;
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
            ActionTypeSelectionGoogleFitConnectionProcedure that =
                    (ActionTypeSelectionGoogleFitConnectionProcedure) object;
            if (arguments.containsKey("dataSource") != that.arguments.containsKey("dataSource")) {
                return false;
            }
            if (getDataSource() != null ? !getDataSource().equals(that.getDataSource()) : that.getDataSource() != null) {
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
            result = 31 * result + (getDataSource() != null ? getDataSource().hashCode() : 0);
            // For no stored value the result is 31 * (31 * 1 + 0) + actionId = 961 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTypeSelectionGoogleFitConnectionProcedure(actionId=" + getActionId() + "){"
                    + "dataSource=" + getDataSource()
                    + "}";
        }
    }
}
