// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness;

import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The Google Fit access asked for at sign-in: one scope per data type and access mode. */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) { this.scopes = scopes; }

    public static Builder builder() { return new Builder(); }

    @Override public int getExtensionType() { return FITNESS; }

    @Override public Bundle toBundle() { return new Bundle(); }

    @Override public List<Scope> getImpliedScopes() {
        List<Scope> list = new ArrayList<>();
        for (String s : scopes) list.add(new Scope(s));
        return list;
    }

    public static final class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        private static String scope(String name, int access) {
            return "https://www.googleapis.com/auth/fitness." + name + (access == ACCESS_WRITE ? ".write" : ".read");
        }

        /**
         * Builds the scope from the data type's own name; play-services-fitness maps each type to
         * a category scope such as fitness.activity.read or fitness.body.write.
         */
        public Builder addDataType(DataType dataType, int access) { scopes.add(scope(dataType.getName(), access)); return this; }

        public Builder accessSleepSessions(int access) { scopes.add(scope("sleep", access)); return this; }

        public FitnessOptions build() { return new FitnessOptions(new LinkedHashSet<>(scopes)); }
    }
}
