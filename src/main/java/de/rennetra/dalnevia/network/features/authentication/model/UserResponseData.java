/*
 * Holds one user account record as immutable, nullable values: identity and names, email and its
 * verification flag, registration and edit dates, activation code data, company, failed attempt
 * count, language, gender, birth year, a device token and a social media type. Its userProfile
 * field links to a UserProfileResponseData, so profile details sit one level down and both levels
 * must be null-checked. The constructor copies each argument into the field of the same name, and
 * each getter returns it unchanged; no parsing or validation takes place.
 */
package de.rennetra.dalnevia.network.features.authentication.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public class UserResponseData {
    public static final int $stable = 8;
    @Nullable
    private final Integer id;
    @Nullable
    private final String username;
    @Nullable
    private final String firstname;
    @Nullable
    private final String lastname;
    @Nullable
    private final String callname;
    @Nullable
    private final String email;
    @Nullable
    private final Boolean emailVerified;
    @Nullable
    private final String registrationType;
    /**
     * Dates are kept as raw Strings in whatever format they arrive. Comparing or sorting them
     * needs parsing first, since string order matches date order only for fixed-width formats such
     * as year-month-day.
     */
    @Nullable
    private final String enrollmentDate;
    @Nullable
    private final String lastEditDate;
    @Nullable
    private final Integer activationCodeId;
    @Nullable
    private final String activationCode;
    @Nullable
    private final String activationSecureCode;
    @Nullable
    private final String activationExpirationDate;
    @Nullable
    private final Integer companyId;
    @Nullable
    private final String companyName;
    /**
     * This is a boxed Integer, so an absent count is null rather than 0. Code that unboxes it into
     * an int throws NullPointerException on null.
     */
    @Nullable
    private final Integer failedAttemptsNbr;
    @Nullable
    private final String language;
    @Nullable
    private final String gender;
    /**
     * Birth year is a String, not a number. Computing an age from it requires parsing and handling
     * non-numeric or null values.
     */
    @Nullable
    private final String birthyear;
    /**
     * Nested profile object, and getUserProfile returns this same reference. Reading the BMI, for
     * example, goes getUserProfile() then getBmi(), with a null check at each step.
     */
    @Nullable
    private final UserProfileResponseData userProfile;
    @Nullable
    private final String healthKitDeviceToken;
    @Nullable
    private final String socialMediaType;

    /**
     * Takes 23 positional arguments, most of them String. The compiler cannot catch two swapped
     * strings, such as firstname and lastname, so a new field must go at the matching position in
     * both the field list and this call.
     */
    public UserResponseData(@Nullable Integer id, @Nullable String username, @Nullable String firstname, @Nullable String lastname, @Nullable String callname, @Nullable String email, @Nullable Boolean emailVerified, @Nullable String registrationType, @Nullable String enrollmentDate, @Nullable String lastEditDate, @Nullable Integer activationCodeId, @Nullable String activationCode, @Nullable String activationSecureCode, @Nullable String activationExpirationDate, @Nullable Integer companyId, @Nullable String companyName, @Nullable Integer failedAttemptsNbr, @Nullable String language, @Nullable String gender, @Nullable String birthyear, @Nullable UserProfileResponseData userProfile, @Nullable String healthKitDeviceToken, @Nullable String socialMediaType) {
        this.id = id;
        this.username = username;
        this.firstname = firstname;
        this.lastname = lastname;
        this.callname = callname;
        this.email = email;
        this.emailVerified = emailVerified;
        this.registrationType = registrationType;
        this.enrollmentDate = enrollmentDate;
        this.lastEditDate = lastEditDate;
        this.activationCodeId = activationCodeId;
        this.activationCode = activationCode;
        this.activationSecureCode = activationSecureCode;
        this.activationExpirationDate = activationExpirationDate;
        this.companyId = companyId;
        this.companyName = companyName;
        this.failedAttemptsNbr = failedAttemptsNbr;
        this.language = language;
        this.gender = gender;
        this.birthyear = birthyear;
        this.userProfile = userProfile;
        this.healthKitDeviceToken = healthKitDeviceToken;
        this.socialMediaType = socialMediaType;
    }

    @Nullable
    public final String getActivationCode() {
        return this.activationCode;
    }

    @Nullable
    public final Integer getActivationCodeId() {
        return this.activationCodeId;
    }

    @Nullable
    public final String getActivationExpirationDate() {
        return this.activationExpirationDate;
    }

    @Nullable
    public final String getActivationSecureCode() {
        return this.activationSecureCode;
    }

    @Nullable
    public final String getBirthyear() {
        return this.birthyear;
    }

    @Nullable
    public final String getCallname() {
        return this.callname;
    }

    @Nullable
    public final Integer getCompanyId() {
        return this.companyId;
    }

    @Nullable
    public final String getCompanyName() {
        return this.companyName;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    /**
     * Returns a Boolean that may be null. Using it directly in an if statement unboxes it and
     * throws when no value was supplied.
     */
    @Nullable
    public final Boolean getEmailVerified() {
        return this.emailVerified;
    }

    @Nullable
    public final String getEnrollmentDate() {
        return this.enrollmentDate;
    }

    @Nullable
    public final Integer getFailedAttemptsNbr() {
        return this.failedAttemptsNbr;
    }

    @Nullable
    public final String getFirstname() {
        return this.firstname;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    @Nullable
    public final String getHealthKitDeviceToken() {
        return this.healthKitDeviceToken;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getLanguage() {
        return this.language;
    }

    @Nullable
    public final String getLastEditDate() {
        return this.lastEditDate;
    }

    @Nullable
    public final String getLastname() {
        return this.lastname;
    }

    @Nullable
    public final String getRegistrationType() {
        return this.registrationType;
    }

    @Nullable
    public final String getSocialMediaType() {
        return this.socialMediaType;
    }

    @Nullable
    public final UserProfileResponseData getUserProfile() {
        return this.userProfile;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }
}
