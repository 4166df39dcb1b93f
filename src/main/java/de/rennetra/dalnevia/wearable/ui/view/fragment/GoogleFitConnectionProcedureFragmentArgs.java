/*
 * Reads the one required navigation argument "dataSource" from a Bundle into a map and exposes it
 * through a typed getter, along with equals, hashCode and toString that compare by value.
 * fromBundle is the one method here that fills the map: it checks that the key is present, that
 * the type is supported and that the value is non-null before storing it, and it throws otherwise.
 * The map is public, so callers can also change its content directly.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.rennetra.dalnevia.wearable.model.DataSource;

import java.io.Serializable;
import java.util.HashMap;

public class GoogleFitConnectionProcedureFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static GoogleFitConnectionProcedureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GoogleFitConnectionProcedureFragmentArgs __result =
                new GoogleFitConnectionProcedureFragmentArgs();
        // Giving the Bundle this class's loader lets it unmarshal app-defined Parcelable or
        // Serializable values such as DataSource, which the default loader may not find.
        bundle.setClassLoader(GoogleFitConnectionProcedureFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dataSource")) {
            // The result depends only on the DataSource class, so it is the same on every call;
            // enums pass because every enum is Serializable.
            if (Parcelable.class.isAssignableFrom(DataSource.class)
                    || Serializable.class.isAssignableFrom(DataSource.class)) {
                DataSource dataSource =
                        (DataSource) bundle.get("dataSource");
                // A key that is present but maps to null is rejected just like a missing key, only
                // with a different message.
                if (dataSource == null) {
                    throw new IllegalArgumentException("Argument \"dataSource\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("dataSource", dataSource);
            } else {
                throw new UnsupportedOperationException(
                        DataSource.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"dataSource\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DataSource getDataSource() {
        // Returns null when the map has no entry, for example on an instance made with the default
        // constructor instead of fromBundle.
        return (DataSource) arguments.get("dataSource");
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
        GoogleFitConnectionProcedureFragmentArgs that =
                (GoogleFitConnectionProcedureFragmentArgs) object;
        if (arguments.containsKey("dataSource") != that.arguments.containsKey("dataSource")) {
            return false;
        }
        if (getDataSource() != null ? !getDataSource().equals(that.getDataSource()) : that.getDataSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no value the result is 31 * 1 + 0 = 31; equal args give equal hashes because this
        // reads the same value that equals compares.
        result = 31 * result + (getDataSource() != null ? getDataSource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoogleFitConnectionProcedureFragmentArgs{"
                + "dataSource=" + getDataSource()
                + "}";
    }

    public static class Builder {
    }
}
