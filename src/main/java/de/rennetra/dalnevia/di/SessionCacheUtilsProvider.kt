/*
 * Returns SessionCacheUtils itself as the SessionCacheUtilsInterface, so every invocation yields
 * the same single object rather than a new one.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.SessionCacheUtils
import de.rennetra.dalnevia.utils.SessionCacheUtilsInterface

import org.koin.core.parameter.ParameterList

internal object SessionCacheUtilsProvider : Function1<ParameterList, de.rennetra.dalnevia.utils.SessionCacheUtilsInterface> {
    override fun invoke(it: ParameterList): SessionCacheUtilsInterface = SessionCacheUtils
}
