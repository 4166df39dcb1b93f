/*
 * Declares the operations for linking the app to Google Fit. These cover sign-in and permission
 * requests started from an activity, hooks whose parameters mirror the Activity result and
 * permission-result callbacks so a host activity can pass those results through, connecting and
 * disconnecting a DataSource with a GoogleFitConnectionInterface listener, and syncing tracking
 * units, Garlerex sources or data from a given Date. The only method with a body is the
 * one-argument startWorker, which goes through DefaultImpls so that the interval becomes 7.
 */
package de.rennetra.dalnevia.worker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import de.rennetra.dalnevia.wearable.model.DataSource;
import de.rennetra.dalnevia.wearable.model.SyncTrackingUnit;
import de.rennetra.dalnevia.wearable.model.UpdatedTrackingUnit;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoogleFitHelper {
   void connect(@NotNull AppCompatActivity activity, @Nullable GoogleFitConnectionInterface listener);

   void connectDataSource(@NotNull Activity activity, @NotNull DataSource dataSource, @NotNull GoogleFitConnectionInterface listener);

   void requestFitnessPermissions(@NotNull Activity activity);

   void disconnectDataSource(@NotNull Activity activity, @NotNull DataSource dataSource, @NotNull GoogleFitConnectionInterface listener);

   boolean hasPermissions(@NotNull AppCompatActivity activity);

   boolean isConnected(@NotNull Activity activity);

   boolean hasActivityRecognitionPermission(@NotNull Context context);

   /**
    * Takes the same request code, result code and Intent that the activity's own result callback
    * receives, plus the activity itself.
    */
   void onActivityResult(@NotNull AppCompatActivity activity, int requestCode, int resultCode, @Nullable Intent data);

   void onRequestPermissionsResult(@NotNull AppCompatActivity activity, int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

   void requestPermissions(@NotNull AppCompatActivity activity);

   void showConnectDialog(@NotNull Activity activity, @Nullable ViewGroup container, @NotNull Function0<Unit> onConnect);

   void signIn(@NotNull AppCompatActivity activity, @Nullable GoogleFitConnectionInterface listener);

   void syncFrom(@NotNull AppCompatActivity activity, @NotNull Date date);

   void syncGarlerex(@NotNull GarlerexConnectedSources connectedSources);

   /**
    * The callback receives the list of updated units and a Boolean flag; its wildcard supertypes
    * let a Function2 over List<UpdatedTrackingUnit> and Boolean, returning Unit, be passed.
    */
   void syncTrackingUnits(@NotNull Context context, @NotNull List<SyncTrackingUnit> trackingUnits, @NotNull Function2<? super List<UpdatedTrackingUnit>, ? super Boolean, Unit> callback);

   /**
    * Abstract overload that each implementation supplies; the one-argument overload below ends up
    * here.
    */
   void startWorker(@NotNull Context context, int interval);

   /** startWorker with the default interval of 7 days (as DefaultImpls applies it). */
   default void startWorker(@NotNull Context context) {
      // Passes interval 0 with mask 2; since 2 & 2 is non-zero, the helper ignores the 0 and calls
      // startWorker(context, 7).
      DefaultImpls.startWorker$default(this, context, 0, 2, null);
   }

   /**
    * Holds the static helper that fills in the default interval before calling the abstract
    * startWorker.
    */
   final class DefaultImpls {
      // Uses 7 as the interval when bit 2 of the defaults mask is set.
      public static void startWorker$default(GoogleFitHelper helper, Context context, int interval, int defaultsMask, Object superCall) {
         // A non-null superCall is rejected with UnsupportedOperationException; the one-argument
         // startWorker passes null, so that path does not throw here.
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startWorker");
         }
         // With mask 0 and interval 3, 0 & 2 is 0 and 3 is used; with mask 2 or 3, the masked
         // value is 2 and 7 replaces the given interval.
         helper.startWorker(context, (defaultsMask & 2) != 0 ? 7 : interval);
      }
   }
}
