package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.google.GoogleClientImpl
import org.koin.android.ext.koin.b
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * This definition binds the GoogleClient type to the GoogleClientImpl implementation. It gets its
 * constructor argument from the module definition itself rather than from a typed registry lookup.
 */
internal class GoogleClientDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, GoogleClient> {
    /**
     * The parameters argument is unused. Each call constructs a new GoogleClientImpl.
     */
    override fun invoke(it: ParameterList): GoogleClient = GoogleClientImpl(definition.b())
}
