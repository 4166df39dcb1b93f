/*
 * Six platform types, each holding a value string and an app flavour name, read through their
 * getters.
 */
package de.rennetra.dalnevia.profile.model;

import org.jetbrains.annotations.NotNull;

public enum PlatFormType {
    DALNEVIA("Dalnevia","Dalnevia"),
    CSS("Css","Css"),
    NBG("NBG","Nurnberger"),
    BAYFIT("Bayerische","Bayerische"),
    WLP("WorkLifePortal","Wlp"),
    FL("fairfamily","Fairfamily");

    private final String value;
    private final String appFlavourName;

    /**
     * For NBG, WLP and FL the flavour name differs from the value, FL only by case, so callers
     * must use the right getter.
     */
    PlatFormType(@NotNull String value, @NotNull String appFlavourName) {
        this.value = value;
        this.appFlavourName = appFlavourName;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final String getAppFlavourName() {
        return this.appFlavourName;
    }

}
