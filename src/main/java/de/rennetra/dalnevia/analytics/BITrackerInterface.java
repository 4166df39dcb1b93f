package de.rennetra.dalnevia.analytics;

import io.reactivex.disposables.Disposable;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Analytics back end that declares the event names it accepts and sends events.
 */
public interface BITrackerInterface {
   @NotNull
   Sequence<String> eventNames();

   @NotNull
   Disposable track(@NotNull String eventName, @Nullable BIParameter parameter, boolean flag);

   public static final class DefaultImpls {
      // Applies the default arguments selected by the bit mask.
      public static Disposable track$default(BITrackerInterface tracker, String eventName, BIParameter parameter, boolean flag, int mask, Object marker) {
         // A non-null marker means a super call with defaults, which this target rejects.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: track");
         } else {
            if ((mask & 2) != 0) {
               parameter = (BIParameter) null;
            }

            if ((mask & 4) != 0) {
               flag = false;
            }

            return tracker.track(eventName, parameter, flag);
         }
      }
   }
}
