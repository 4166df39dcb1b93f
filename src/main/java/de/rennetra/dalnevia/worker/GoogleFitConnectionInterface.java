/*
 * Listener taken by GoogleFitHelper's connect, signIn, connectDataSource and disconnectDataSource;
 * onError may receive null, while onMessage's text is declared non-null.
 */
package de.rennetra.dalnevia.worker;

import de.rennetra.dalnevia.network.utils.HThrowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoogleFitConnectionInterface {
   void onConnected();

   void onError(@Nullable HThrowable throwable);

   void onMessage(@NotNull String message);
}
