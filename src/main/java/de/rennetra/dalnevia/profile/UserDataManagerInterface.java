/*
 * Contract for storing and reading the current user and auth token, singly or together through
 * saveSession. The user, token and email getters may return null, while getUserToken and
 * getUserLocale are marked non-null.
 */
package de.rennetra.dalnevia.profile;

import de.rennetra.dalnevia.profile.model.AuthToken;
import de.rennetra.dalnevia.profile.model.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserDataManagerInterface {
   void setUser(@Nullable User user);

   void setAuthToken(@Nullable AuthToken authToken);

   void saveSession(@Nullable User user, @Nullable AuthToken authToken);

   @Nullable
   User get();

   @NotNull
   String getUserToken();

   @Nullable
   AuthToken getAuthToken();

   @Nullable
   String getUserEmail();

   @NotNull
   String getUserLocale();
}
