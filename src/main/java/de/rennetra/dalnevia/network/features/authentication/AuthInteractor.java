/*
 * Declares a separate auth interface covering user id token login and registration, terms
 * acceptance, activation codes and logout. Each call returns an RxJava Observable or Completable.
 */
package de.rennetra.dalnevia.network.features.authentication;

import de.rennetra.dalnevia.network.features.authentication.model.OAuthTokensResponse;
import de.rennetra.dalnevia.network.features.authentication.model.UserIdToken;
import de.rennetra.dalnevia.profile.model.ActivationCode;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface AuthInteractor {
    @NotNull
    Observable<OAuthTokensResponse> validateUserIdToken(@NotNull String idToken);

    /**
     * Takes a whole UserIdToken object, whereas validateUserIdToken takes only the raw token
     * string.
     */
    @NotNull
    Observable<OAuthTokensResponse> registerWithUserIdToken(@NotNull UserIdToken idTokenObj);

    @NotNull
    Completable acceptTerms();

    /**
     * Sends the activation code together with a phone number and emits the resulting
     * ActivationCode.
     */
    @NotNull
    Observable<ActivationCode> sendActivationCode(@NotNull String code, @NotNull String phoneNumber);

    @NotNull
    Completable logout();
}
