/*
 * Holds a user's profile as an immutable set of nullable values: an id, interest and
 * food-orientation lists, three ingredient lists, fitness level, height, weight, BMI and
 * leaderboard visibility. The constructor stores each argument unchanged, and each getter hands
 * back that same reference, so nothing is copied, defaulted or checked. UserResponseData nests an
 * instance of it through its userProfile field.
 */
package de.rennetra.dalnevia.network.features.authentication.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public class UserProfileResponseData {
    public static final int $stable = 8;
    @Nullable
    private final Integer userProfilId;
    @Nullable
    private final ArrayList<InterestResponseData> userInterests;
    @Nullable
    private final ArrayList<InterestResponseData> foodOrientation;
    @Nullable
    private final ArrayList<IngredientResponseData> favourite;
    @Nullable
    private final ArrayList<IngredientResponseData> foodallergies;
    @Nullable
    private final ArrayList<IngredientResponseData> dislikefoods;
    /**
     * Kept as a free-form String; no set of allowed levels is enforced here.
     */
    @Nullable
    private final String fitnesslevel;
    @Nullable
    private final Integer height;
    @Nullable
    private final Integer weight;
    /**
     * BMI is stored as received. Nothing here derives it from height and weight, so the three
     * values may disagree.
     */
    @Nullable
    private final Float bmi;
    @Nullable
    private final Boolean leaderboardVisibility;

    /**
     * Arguments are positional and several share a type, such as the three ingredient lists in a
     * row. Swapping favourite and foodallergies still compiles and silently files allergies as
     * favourites.
     */
    public UserProfileResponseData(@Nullable Integer userProfilId, @Nullable ArrayList<InterestResponseData> userInterests, @Nullable ArrayList<InterestResponseData> foodOrientation, @Nullable ArrayList<IngredientResponseData> favourite, @Nullable ArrayList<IngredientResponseData> foodallergies, @Nullable ArrayList<IngredientResponseData> dislikefoods, @Nullable String fitnesslevel, @Nullable Integer height, @Nullable Integer weight, @Nullable Float bmi, @Nullable Boolean leaderboardVisibility) {
        this.userProfilId = userProfilId;
        this.userInterests = userInterests;
        this.foodOrientation = foodOrientation;
        this.favourite = favourite;
        this.foodallergies = foodallergies;
        this.dislikefoods = dislikefoods;
        this.fitnesslevel = fitnesslevel;
        this.height = height;
        this.weight = weight;
        this.bmi = bmi;
        this.leaderboardVisibility = leaderboardVisibility;
    }

    @Nullable
    public final Float getBmi() {
        return this.bmi;
    }

    @Nullable
    public final ArrayList<IngredientResponseData> getDislikefoods() {
        return this.dislikefoods;
    }

    @Nullable
    public final ArrayList<IngredientResponseData> getFavourite() {
        return this.favourite;
    }

    @Nullable
    public final String getFitnesslevel() {
        return this.fitnesslevel;
    }

    @Nullable
    public final ArrayList<InterestResponseData> getFoodOrientation() {
        return this.foodOrientation;
    }

    @Nullable
    public final ArrayList<IngredientResponseData> getFoodallergies() {
        return this.foodallergies;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    public final Boolean getLeaderboardVisibility() {
        return this.leaderboardVisibility;
    }

    @Nullable
    public final ArrayList<InterestResponseData> getUserInterests() {
        return this.userInterests;
    }

    @Nullable
    public final Integer getUserProfilId() {
        return this.userProfilId;
    }

    @Nullable
    public final Integer getWeight() {
        return this.weight;
    }
}
