/*
 * Lists the session cache kinds, each tied to the name of its cache directory.
 */
package de.rennetra.dalnevia.utils;

import org.jetbrains.annotations.NotNull;

public enum SessionFileType {
    VIDEO("video-cache"),
    AUDIO("audio-cache");

    @NotNull
    public final String cacheDirName;

    SessionFileType(String cacheDirName) {
        this.cacheDirName = cacheDirName;
    }

    @NotNull
    public final String getPath() {
        return cacheDirName;
    }

    /**
     * Builds a new array on each call, so changing the returned array affects neither the enum nor
     * later callers.
     */
    public static final SessionFileType[] getAllTypes() {
        return new SessionFileType[]{VIDEO, AUDIO};
    }
}
