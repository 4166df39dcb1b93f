/*
 * Two session recommendation kinds, each with a string type name: row uses "recommendation" and
 * top uses "top_recommendation". allTypes returns a new array of both in declaration order.
 */
package de.rennetra.dalnevia.home.utils;

import org.jetbrains.annotations.NotNull;

public enum SessionRecommendationType {
    RowSessionRecommendation("recommendation"),
    TopSessionRecommendation("top_recommendation");

    @NotNull
    public final String typeName;

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    SessionRecommendationType(String typeName) {
        this.typeName = typeName;
    }

    public static final SessionRecommendationType[] allTypes() {
        return new SessionRecommendationType[]{RowSessionRecommendation, TopSessionRecommendation};
    }}
