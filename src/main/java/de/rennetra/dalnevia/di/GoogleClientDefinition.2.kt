package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.google.GoogleClientImpl
import org.koin.android.ext.koin.b
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * This definition binds the GoogleClient type to the GoogleClientImpl implementation.
 */
internal class GoogleClientDefinition(private val definition: ModuleDefinition) :
    (ParameterList) -> GoogleClient {
    /**
     * The parameters argument is unused. Each call constructs a new GoogleClientImpl.
     */
    override fun invoke(parameters: ParameterList): GoogleClient {
        // This value comes directly from the definition rather than from a registry lookup.
        return GoogleClientImpl(
            definition.b()
            )
    }
}
