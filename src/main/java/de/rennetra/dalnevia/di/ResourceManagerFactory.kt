/*
 * Supplies Koin with a ResourceManagerInterface, built as a ResourceManager whose context argument
 * comes from the definition's b().
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.ResourceManager
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.android.ext.koin.b
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ResourceManagerFactory(private val definition: ModuleDefinition) :
    (ParameterList) -> ResourceManagerInterface {
    /**
     * The parameter list is ignored, so every caller gets a ResourceManager built the same way.
     */
    override fun invoke(it: ParameterList): ResourceManagerInterface {
        return ResourceManager(
            context = definition.b()
        )
    }
}
