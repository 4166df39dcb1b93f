/*
 * Gives Koin a FirebaseAnalytics instance by passing the result of the definition's b() to
 * FirebaseAnalytics.getInstance, and ignores the parameter list.
 */
package de.rennetra.dalnevia.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.b
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class FirebaseAnalyticsFactory(private val definition: ModuleDefinition) :
    (ParameterList) -> FirebaseAnalytics {

    override fun invoke(it: ParameterList): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(definition.b())
    }

}
