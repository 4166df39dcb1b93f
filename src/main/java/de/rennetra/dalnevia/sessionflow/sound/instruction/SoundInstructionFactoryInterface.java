/*
 * Builds sound instructions from source types, either one at a time or as a map keyed by each
 * given source.
 */
package de.rennetra.dalnevia.sessionflow.sound.instruction;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SoundInstructionFactoryInterface {
    @NotNull
    SoundInstructionInterface create(@NotNull BaseSourceType defaultSound);

    @NotNull
    Map<BaseSourceType, SoundInstructionInterface> createAll(@NotNull BaseSourceType... sounds);
}
