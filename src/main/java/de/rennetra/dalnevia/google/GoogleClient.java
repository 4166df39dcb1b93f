/*
 * Declares a Google sign-in client: buildIntent produces the Intent to launch, and signIn takes
 * the result Intent and reports back through callbacks for success with two strings, failure with
 * an HThrowable, or cancellation.
 */
package de.rennetra.dalnevia.google;

import android.content.Intent;

import de.rennetra.dalnevia.network.utils.HThrowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface GoogleClient {

    @NotNull
    Intent buildIntent();

    void signIn(@NotNull Intent intent, @NotNull Function2<? super String, ? super String, kotlin.Unit> success, @NotNull Function1<? super HThrowable, kotlin.Unit> failure, @NotNull Function0<kotlin.Unit> cancelled);

    public static final class Companion {

        static {
            new Companion();
        }
    }
}
