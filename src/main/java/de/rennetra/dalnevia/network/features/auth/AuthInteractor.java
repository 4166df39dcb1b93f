/*
 * Declares authentication operations as RxJava streams. Calls that yield data, such as tokens,
 * security questions or a status, return Observable. Checks and actions that only succeed or fail
 * return Completable. Login, social login and registration emit an OAuthTokensResponse.
 * getRecoveryStatusForCode, answerSecurityQuestions and resetPassEmail all take an
 * authValidTokenId, which ties these password recovery calls together.
 */
package de.rennetra.dalnevia.network.features.auth;

import de.rennetra.dalnevia.login.model.EmailVerifiedStatus;
import de.rennetra.dalnevia.login.model.RecoverStatus;
import de.rennetra.dalnevia.network.features.auth.model.OAuthTokensResponse;
import de.rennetra.dalnevia.profile.model.LoginType;
import de.rennetra.dalnevia.signup.model.RegisterData;
import de.rennetra.dalnevia.signup.model.SecurityQuestion;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AuthInteractor {
    @NotNull
    Observable<OAuthTokensResponse> authSocialLogin(@NotNull LoginType loginType, @NotNull String token);

    @NotNull
    Completable validateSocialToken(@NotNull LoginType loginType, @NotNull String token, @NotNull String name);

    @NotNull
    Completable validateEmail(@NotNull String email);

    /**
     * Checks the email and password as a pair and signals the result only by completing or
     * failing.
     */
    @NotNull
    Completable validateEmailAndPassword(@NotNull String email, @NotNull String password);

    @NotNull
    Completable validateUsername(@NotNull String username);

    @NotNull
    Completable validatePassword(@NotNull String password);

    /**
     * Emits the security questions as plain strings. SecurityQuestion objects are needed only by
     * resetPassAnonymous.
     */
    @NotNull
    Observable<List<String>> getSecurityQuestions();

    @NotNull
    Observable<EmailVerifiedStatus> verifyEmail();

    @NotNull
    Observable<OAuthTokensResponse> authLogin(@NotNull String username, @NotNull String password);

    @NotNull
    Observable<OAuthTokensResponse> register(@NotNull RegisterData data);

    @NotNull
    Observable<RecoverStatus> getRecoveryStatusForCode(@NotNull String authValidTokenId);

    /**
     * Takes the two answers, then the two question texts they answer, all tied to the recovery token.
     */
    @NotNull
    Completable answerSecurityQuestions(@NotNull String authValidTokenId, @NotNull String a1, @NotNull String a2,
                                        @NotNull String q1, @NotNull String q2);

    @NotNull
    Completable resetPassEmail(@NotNull String authValidTokenId, @NotNull String encodedPassword);

    /**
     * Unlike resetPassEmail, takes a security token instead of an authValidTokenId and sends a
     * list of SecurityQuestion objects along with the new password.
     */
    @NotNull
    Completable resetPassAnonymous(@NotNull String securityToken, @NotNull String encodedPassword,
                                   @NotNull List<SecurityQuestion> securityQuestions);

    @NotNull
    Completable resendEmail(@NotNull String s);

    @NotNull
    Completable logout();

    @NotNull
    Completable getRecoveryPasswordByEmail(@NotNull String username);

    @NotNull
    Completable validateActivationCode(@NotNull String activationCode);
}
