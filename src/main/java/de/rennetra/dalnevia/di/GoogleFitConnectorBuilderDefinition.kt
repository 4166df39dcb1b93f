/*
 * Supplies Koin with GoogleFitConnectorBuilder instances, and each invoke constructs a new builder
 * without arguments or registry lookups.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnectorBuilder
import org.koin.core.parameter.ParameterList

internal object GoogleFitConnectorBuilderDefinition : Function1<ParameterList, GoogleFitConnectorBuilder> {
    override fun invoke(it: ParameterList) = GoogleFitConnectorBuilder()
}
