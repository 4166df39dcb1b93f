/*
 * Koin factory function for SharedPreferenceManager. It keeps no state and ignores its parameter
 * list, so the companion can hold one reusable definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import org.koin.core.parameter.ParameterList

internal class SharedPreferenceManagerDefinition constructor() :
    Function1<ParameterList, SharedPreferenceManager> {

    companion object {
        /**
         * Any call site can share this single definition object.
         */
        val instance = SharedPreferenceManagerDefinition()
    }

    /**
     * Hands out the shared SharedPreferenceManagerImpl.instance instead of constructing a new
     * manager.
     */
    override fun invoke(it: ParameterList): SharedPreferenceManager = SharedPreferenceManagerImpl.instance
}
