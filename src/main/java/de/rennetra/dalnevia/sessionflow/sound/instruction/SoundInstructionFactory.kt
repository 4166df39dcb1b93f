/*
 * Builds SoundInstruction objects that share one context, preference manager and resource manager;
 * each create call returns a new, unprepared instruction.
 */
package de.rennetra.dalnevia.sessionflow.sound.instruction

import android.content.Context
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

class SoundInstructionFactory(
    private val context: Context,
    private val sharedPreference: SharedPreferenceManager,
    private val resourceManager: ResourceManagerInterface
) : SoundInstructionFactoryInterface {

    override fun create(type: BaseSourceType): SoundInstructionInterface {
        return SoundInstruction(
            type,
            context,
            resourceManager,
            sharedPreference
        )
    }

    /**
     * Maps each type to its own new instruction; equal types, such as a repeated singleton, end up
     * as one entry holding the last one created.
     */
    override fun createAll(vararg types: BaseSourceType) = types.associateWith { create(it) }
}
