package de.rennetra.dalnevia.analytics;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Single entry point for tracking that returns a Disposable for the pending send.
 */
public interface TrackerManagerInterface {
   @NotNull
   Disposable track(@NotNull String eventName, @Nullable BIParameter parameter, boolean flag);

   public static final class DefaultImpls {
      // Applies the default arguments selected by the bit mask.
      public static Disposable track$default(TrackerManagerInterface manager, String eventName, BIParameter parameter, boolean flag, int mask, Object marker) {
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

            return manager.track(eventName, parameter, flag);
         }
      }
   }
}
