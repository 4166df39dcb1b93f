/*
 * Assembles a SessionMangerImpl, exposed as SessionManger, from an AudioSessionUIInteractor and a
 * YogaSessionUIInteractor fetched through the held ModuleDefinition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.session.api.AudioSessionUIInteractor
import de.rennetra.session.api.SessionManger
import de.rennetra.session.api.YogaSessionUIInteractor
import de.rennetra.session.lib.apiImpl.SessionMangerImpl

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class SessionMangerProvider(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, SessionManger> {
    /**
     * The audio interactor is resolved before the yoga one, matching the constructor's parameter
     * order. Both casts must succeed before the manager is built, because a failed cast throws
     * first.
     */
    override fun invoke(it: ParameterList): de.rennetra.session.api.SessionManger
        = SessionMangerImpl(
            moduleDefinition.c().c().n(InstanceRequest("", AudioSessionUIInteractor::class, null, a())) as de.rennetra.session.api.AudioSessionUIInteractor,
            moduleDefinition.c().c().n(InstanceRequest("", YogaSessionUIInteractor::class, null, a())) as de.rennetra.session.api.YogaSessionUIInteractor
        )
}
