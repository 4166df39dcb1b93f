/*
 * Places creation of the Google Fit clients behind an interface. Callers get a ConfigClient for an
 * activity and a HistoryClient for any context, each tied to a signed-in GoogleSignInAccount, plus
 * a FitnessOptions.Builder, without calling the Fitness entry points directly.
 */
package de.rennetra.dalnevia.wrappers;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.ConfigClient;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.HistoryClient;

import org.jetbrains.annotations.NotNull;

public interface FitnessWrapper {
   @NotNull
   ConfigClient createConfigClient(@NotNull Activity activity, @NotNull GoogleSignInAccount account);

   @NotNull
   FitnessOptions.Builder createFitnessOptionsBuilder();

   @NotNull
   HistoryClient createHistoryClient(@NotNull Context context, @NotNull GoogleSignInAccount account);
}
