/*
 * Rebuilds the required "pms" argument, a GoogleFitConnectionParameters, from a navigation Bundle
 * and keeps it in a map that getPms, equals, hashCode and toString read. fromBundle validates in
 * this order: the key is present, the type is Parcelable or Serializable, and the value is
 * non-null. Each failed check throws, so no partly filled instance is returned.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.rennetra.dalnevia.wearable.model.GoogleFitConnectionParameters;

import java.io.Serializable;
import java.util.HashMap;

public class GoogleFitListFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static GoogleFitListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GoogleFitListFragmentArgs __result = new GoogleFitListFragmentArgs();
        // Uses this class's loader so that the Bundle can recreate GoogleFitConnectionParameters
        // when it unmarshals the stored value.
        bundle.setClassLoader(GoogleFitListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pms")) {
            // This is a class-level check that gives the same result on every call; if it failed,
            // a present value would raise UnsupportedOperationException instead of being read.
            if (Parcelable.class.isAssignableFrom(GoogleFitConnectionParameters.class)
                    || Serializable.class.isAssignableFrom(GoogleFitConnectionParameters.class)) {
                GoogleFitConnectionParameters pms =
                        (GoogleFitConnectionParameters) bundle.get("pms");
                if (pms == null) {
                    throw new IllegalArgumentException("Argument \"pms\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("pms", pms);
            } else {
                throw new UnsupportedOperationException(
                        GoogleFitConnectionParameters.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"pms\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GoogleFitConnectionParameters getPms() {
        // The cast is unchecked because the raw map holds Object; the result is null if "pms" was
        // never stored.
        return (GoogleFitConnectionParameters) arguments.get("pms");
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
        GoogleFitListFragmentArgs that = (GoogleFitListFragmentArgs) object;
        // Key presence is compared first, so an instance holding "pms" never equals one without
        // it.
        if (arguments.containsKey("pms") != that.arguments.containsKey("pms")) {
            return false;
        }
        if (getPms() != null ? !getPms().equals(that.getPms()) : that.getPms() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 plus the hash of pms, or exactly 31 when pms is absent.
        result = 31 * result + (getPms() != null ? getPms().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoogleFitListFragmentArgs{"
                + "pms=" + getPms()
                + "}";
    }

    public static class Builder {
    }
}
