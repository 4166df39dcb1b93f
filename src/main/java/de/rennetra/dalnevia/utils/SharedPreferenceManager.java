/*
 * Declares typed accessors for the app's persisted state: onboarding and launch flags, tokens and
 * codes, sync and processing dates, rating-popup counters, feature toggles, generic key flags and
 * integer lists, and stored objects such as Link, User, Profile and DataSource. Most values come
 * as getter and setter pairs. Some state is written by argument-free setters, and some is only
 * read or only written. Nullable getters mean a value can be absent, so callers must handle null.
 */
package de.rennetra.dalnevia.utils;

import de.rennetra.dalnevia.model.Link;
import de.rennetra.dalnevia.profile.model.Profile;
import de.rennetra.dalnevia.profile.model.User;
import de.rennetra.dalnevia.wearable.model.DataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SharedPreferenceManager {

    boolean isOnboardingDone();
    void setOnboardingDone(boolean value);

    boolean isFirstLaunch();
    void setFirstLaunch(boolean value);

    /**
     * getRegisteredEmail may return null, yet setRegisteredEmail takes a non-null value, so this
     * pair cannot write null back.
     */
    @Nullable
    String getRegisteredEmail();

    @Nullable
    String getUserToken();

    void setUserToken(@Nullable String userToken);


    @Nullable
    String getFirebaseInstallationToken();

    @Nullable
    String getHashedToken();

    @Nullable
    String getGarlerexPartnerId();

    @Nullable
    String getRatePopupDate();

    @Nullable
    String getRewardCode();

    @Nullable
    String getActivationCode();

    @Nullable
    String getHashedActivationCode();

    void setHashedActivationCode(@Nullable String code);

    @Nullable
    String getOptInPromptTime();

    /**
     * Int and long getters such as this one cannot return null, so an unset value has to come back
     * as some number rather than as absence.
     */
    int getSyncCount();

    void setOptInPromptTime(@Nullable String time);
    void setLanguageCode(@NotNull String lang);

    /**
     * isFlagSet and setFlag take any key string, so a flag is only found again under exactly the
     * same string.
     */
    boolean isFlagSet(@NotNull String flag);

    void setFlag(@NotNull String flag, boolean value);

    int getModuleId();

    void setModuleId(int moduleId);

    boolean canCallGarlerex();
    void setCanCallGarlerex(boolean value);

    boolean isSoundEnabled();
    void setSoundEnabled(boolean value);

    boolean isChallengesActivated();
    void setChallengesActivated(boolean value);

    boolean isDalneviaIdValidationEnabled();
    void setDalneviaIdValidationEnabled(boolean value);

    boolean isModuleFinished();
    void setModuleFinished(boolean value);

    boolean isAutoLockEnabled();
    void setAutoLock(boolean value);

    boolean isEmailVerificationPending();
    void setEmailVerificationPending(boolean value);

    void setWorkerRunning(boolean running);

    boolean isDarkMode();
    void setDarkMode(boolean value);


    int getRewardsMenuIcon();
    void setRewardsMenuIcon(int icon);

    boolean isFlaggedCompany();
    void setFlaggedCompany(boolean value);

    void setLastProcessedDate(@Nullable String date, boolean force);

    /**
     * Two writers exist for the sync time: setLastSyncTime takes a long, while updateLastSyncTime
     * takes a nullable date string.
     */
    long getLastSyncTime();
    void setLastSyncTime(long time);

    /**
     * getLastLink may return null, while saveLink and setLastLink both require a non-null Link.
     */
    @Nullable
    Link getLastLink();

    void incrementNoOfTimesRatePopupShown();

    void saveLink(@NotNull Link link);

    void setRewardCode(@NotNull String code);

    @Nullable
    DataSource getDataSource();
    void setDataSource(@Nullable DataSource dataSource);

    /**
     * clearAll, removeKey and removeEntry are separate operations,
     * so check each one's scope before swapping one for another.
     */
    void setAppRated();
    boolean containsKey(@NotNull String key);
    void removeKey(@NotNull String key);
    void removeEntry(@NotNull String key);
    void clearAll();

    /**
     * saveIntList and setIntList have the same parameter shape; both key and list must be
     * non-null.
     */
    void saveIntList(@NotNull String key, @NotNull List<Integer> ids);

    /**
     * The allergy id list is never null, even when nothing is stored.
     */
    @NotNull
    List<Integer> getAllergyIds();

    void setRewardsMenuTitle(@Nullable String title);

    /**
     * Profile can only be read here; the interface declares no setter for it.
     */
    @Nullable
    Profile getProfile();

    @Nullable
    User getUser();
    void setUser(@Nullable User user);

    // Members the impl and the app's callers use
    void setIntList(@NotNull String key, @NotNull List<Integer> values);
    /**
     * Unlike setFlag, setSurveyFlag takes no boolean value.
     */
    boolean isSurveyFlagSet(@NotNull String survey);
    void setSurveyFlag(@NotNull String survey);
    void setGarlerexPartnerId(@Nullable String value);
    boolean isDebugModeOn();
    void setDebugMode(boolean enabled);
    void setRegisteredEmail(@NotNull String value);
    boolean isLogoutRequested();
    void setRatePopupDate(@NotNull String dateStr);
    boolean canShowRatePopup();
    @Nullable
    String getLastProcessedDate();
    /**
     * setHistoricalDataCompleted and setCanShowRatePopup take no argument, unlike most setters
     * here, so they cannot pass false.
     */
    void setHistoricalDataCompleted();
    boolean isFetchHistoricalDataCompleted();
    boolean isWorkerRunning();
    boolean isChallengesInitialized();
    void setNewGarlerex(boolean value);
    boolean isNewGarlerex();
    void setLogoutRequested(boolean requested);
    void setUserVerified(boolean verified);
    boolean isUserVerified();
    boolean isFirebaseTokenSaved();
    void setFirebaseTokenSaved(boolean saved);
    @Nullable
    String getRewardsMenuTitle();
    void setLastOptInNotificationDrawerShown(@Nullable String opt);
    @Nullable
    String getLastOptInNotificationDrawerShown();
    int getNoOfTimesRatePopupShown();
    void setCanShowRatePopup();
    void setLastLink(@NotNull Link link);
    void setOnboardingIsAcute(boolean isAcute);
    boolean isSubscribed();
    boolean isFirstRun();
    void updateLastSyncTime(@Nullable String date);
    boolean isAppRated();
    @Nullable
    String getLastDate();
    @Nullable
    String getLastHealthDate();
    /**
     * The wearable token can only be written here; no getter for it is declared.
     */
    void saveWearableToken(@Nullable String token);
}
