/*
 * Reads the team-details screen's required String "teamID" argument out of a Bundle. fromBundle
 * validates the value and copies it into the arguments map, after which getTeamID, equals,
 * hashCode and toString all read from that map.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TeamDetailsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static TeamDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TeamDetailsFragmentArgs __result = new TeamDetailsFragmentArgs();
        // The class loader is set before any read so the Bundle can unpack stored values using
        // this app's classes.
        bundle.setClassLoader(TeamDetailsFragmentArgs.class.getClassLoader());
        // teamID is required and non-null: a missing key and a null value each throw
        // IllegalArgumentException, so an instance returned here always holds a non-null id.
        if (bundle.containsKey("teamID")) {
            String teamID;
            teamID = bundle.getString("teamID");
            if (teamID == null) {
                throw new IllegalArgumentException("Argument \"teamID\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("teamID", teamID);
        } else {
            throw new IllegalArgumentException("Required argument \"teamID\" is missing and does not have an android:defaultValue");
        }
        return __result;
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

        TeamDetailsFragmentArgs that = (TeamDetailsFragmentArgs) object;
        if (arguments.containsKey("teamID") != that.arguments.containsKey("teamID")) {
            return false;
        }
        if (getTeamID() != null ? !getTeamID().equals(that.getTeamID()) : that.getTeamID() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the id feeds the hash, e.g. teamID "a" gives 31 * 1 + 97 = 128; a null id gives 31.
        result = 31 * result + (getTeamID() != null ? getTeamID().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TeamDetailsFragmentArgs{" +
                "teamID=" + getTeamID() +
                "}";
    }

    public static class Builder {
    }
}
