/*
 * Abstracts Google Sign-In for the Fit code: finding the last signed-in account, which may be
 * null, checking an account's permissions against a GoogleSignInOptionsExtension, launching the
 * sign-in intent with a request code, and silent or interactive sign-in.
 */
package de.rennetra.dalnevia.wrappers;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoogleSignInWrapper {
   @Nullable
   GoogleSignInAccount getLastSignedInAccount(@NotNull Context context);

   /**
    * Accepts a null account, so the result of getLastSignedInAccount can be passed straight in.
    */
   boolean hasAccountPermissions(@Nullable GoogleSignInAccount account, @NotNull GoogleSignInOptionsExtension extension);

   void launchSignInIntent(@NotNull Activity activity, int requestCode);

   @Nullable
   GoogleSignInAccount silentSignIn(@NotNull Activity activity, @NotNull GoogleSignInOptionsExtension extension);

   void signIn(@NotNull Activity activity, int requestCode, @Nullable GoogleSignInAccount account, @NotNull GoogleSignInOptionsExtension extension);
}
