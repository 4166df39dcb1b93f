/*
 * Assembles a GoogleFitHelperImpl and returns it as a GoogleFitHelper. The seven collaborators it
 * needs are all pulled from the Koin module definition on each call. These are fitness and sign-in
 * wrappers, a tracked-activity factory, two connector builders, the shared preferences manager and
 * the wearable interactor. Every one of these types must be resolvable from the module before
 * invoke runs; otherwise resolution fails.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnectorBuilder
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexCoreConnectorBuilder
import de.rennetra.dalnevia.worker.GoogleFitHelper
import de.rennetra.dalnevia.worker.GoogleFitHelperImpl
import de.rennetra.dalnevia.worker.activities.TrackedActivityFactory
import de.rennetra.dalnevia.wrappers.FitnessWrapper
import de.rennetra.dalnevia.wrappers.GoogleSignInWrapper

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class GoogleFitHelperProvider(private val definition: ModuleDefinition) : Function1<ParameterList, GoogleFitHelper> {

    override fun invoke(parameterList: ParameterList): GoogleFitHelper {
        // Each explicit type annotation selects the definition that get() looks up, so changing a
        // declared type changes which dependency is injected.
        val fitnessWrapper: FitnessWrapper = definition.get()
        val googleSingInWrapper: GoogleSignInWrapper = definition.get()
        val trackedActivityFactory: TrackedActivityFactory = definition.get()
        val googleFitConnectorBuilder: GoogleFitConnectorBuilder = definition.get()
        val sharedPreferenceManager: SharedPreferenceManager = definition.get()
        val wearableInteractor: WearableInteractor = definition.get()
        val garlerexCoreConnectorBuilder: GarlerexCoreConnectorBuilder = definition.get()

        // Arguments are passed by position. Their order must match the GoogleFitHelperImpl
        // constructor, or same-typed slots could be swapped silently.
        return GoogleFitHelperImpl(
            fitnessWrapper,
            googleSingInWrapper,
            trackedActivityFactory,
            googleFitConnectorBuilder,
            sharedPreferenceManager,
            wearableInteractor,
            garlerexCoreConnectorBuilder
        )
    }

}
