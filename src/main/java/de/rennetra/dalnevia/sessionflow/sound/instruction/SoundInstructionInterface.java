package de.rennetra.dalnevia.sessionflow.sound.instruction;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * States follow SoundState; isReady and getState report which one applies.
 */
public interface SoundInstructionInterface {
    @NotNull
    SoundState getState();

    boolean isReady();

    void prepare(@Nullable MediaPlayer.OnPreparedListener onPreparedListener, @Nullable Function0<Unit> onReady);

    void prepareAndPlay(@Nullable Function0<Unit> onCompletion);

    void start();

    void pause();

    void stop();

    void setVolume(float leftVolume);

    int getDuration();

    // Calls with left-out arguments; each set bit of the mask replaces that argument with null
    final class DefaultImpls {
        /**
         * Bit 1 drops the listener, bit 2 drops onReady; a mask of 3 calls prepare(null, null).
         */
        public static void prepareWithDefaults(SoundInstructionInterface instruction, MediaPlayer.OnPreparedListener listener,
                Function0 onReady, int mask, Object marker) {
            // A non-null marker means a super call, which is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepare");
            }
            instruction.prepare((mask & 1) != 0 ? null : listener, (mask & 2) != 0 ? null : onReady);
        }

        public static void prepareAndPlayWithDefaults(SoundInstructionInterface instruction, Function0 onCompletion, int mask,
                Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepareAndPlay");
            }
            // Bit 1 drops the completion callback.
            instruction.prepareAndPlay((mask & 1) != 0 ? null : onCompletion);
        }
    }

    void release();
}
