/*
 * Declares profile operations for callers, built on RxJava types. Reads of user details, the
 * onboarding-enriched profile and the settings emit values. Avatar removal, settings patches, data
 * requests, account deletion and opt-ins only signal completion or error.
 */
package de.rennetra.dalnevia.network.features.profile;

import de.rennetra.dalnevia.network.features.profile.model.UpdateProfileRequestData;
import de.rennetra.dalnevia.profile.model.AuthToken;
import de.rennetra.dalnevia.profile.model.Gender;
import de.rennetra.dalnevia.profile.model.PersonalInfo;
import de.rennetra.dalnevia.profile.model.User;
import de.rennetra.dalnevia.profile.model.UserProfileWithOnBoarding;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProfileInteractorInterface {
    /**
     * The token parameter is nullable, so callers may invoke this without holding a token.
     */
    @NotNull
    Observable<User> getUserDetails(@Nullable AuthToken authToken);

    @NotNull
    Observable<UserProfileWithOnBoarding> getProfileWithOnboardingDetails(@Nullable AuthToken authToken);

    /**
     * Emits a PersonalInfo, whereas the upload endpoint in ProfileService returns no body.
     */
    @NotNull
    Observable<PersonalInfo> uploadAvatar(@NotNull final File file);

    @NotNull
    Completable deleteAvatar();

    @NotNull
    Observable<PersonalInfo> getUserProfile();

    @NotNull
    Completable patchUserProfile(@NotNull final UpdateProfileRequestData data);

    @NotNull
    Observable<PersonalInfo> uploadAvatarAndUserProfile(@NotNull final File file, @NotNull final UpdateProfileRequestData data);

    /**
     * Takes the raw address, while the matching ProfileService call takes a UserDataRequestData
     * body.
     */
    @NotNull
    Completable requestDeleteUserData(@NotNull String emailAddress);

    @NotNull
    Completable deleteUserHelsana();

    @NotNull
    Completable requestSendUserData(@NotNull String emailAddress);

    @NotNull
    Completable setOptIns(@NotNull String optType, boolean consent);

    /**
     * All six arguments are nullable reference or boxed types, so each may be passed as null.
     */
    @NotNull
    Completable saveUserProfile(@Nullable Gender gender, @Nullable Integer birthDay, @Nullable Integer birthMonth, @Nullable Integer session, @Nullable String bio, @Nullable Boolean wantsNotifications);
}
