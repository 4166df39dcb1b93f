/*
 * Supplies Koin with a BITrackerInterface by building a FirebaseTracker from two dependencies
 * resolved through the given module definition.
 */
package de.rennetra.dalnevia.di

import com.google.firebase.analytics.FirebaseAnalytics
import de.rennetra.dalnevia.analytics.BITrackerInterface
import de.rennetra.dalnevia.analytics.FirebaseTracker
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class BITrackerFactory(private val definition: ModuleDefinition) : (ParameterList) -> BITrackerInterface {

    /**
     * Ignores the parameter list, and every call constructs a new FirebaseTracker, so both
     * dependencies must already be registered in Koin.
     */
    override fun invoke(it: ParameterList): BITrackerInterface {
        return FirebaseTracker(
            definition.get<FirebaseAnalytics>(),
            definition.get<UserDataManagerInterface>()
        )
    }

}
