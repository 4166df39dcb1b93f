/*
 * Hands out the VideoCoachingManager object declaration.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.videocoaching.VideoCoachingManager

import org.koin.core.parameter.ParameterList

object VideoCoachingManagerProvider : Function1<ParameterList, VideoCoachingManager> {

    override fun invoke(parameterList: ParameterList): VideoCoachingManager {
        // Since VideoCoachingManager is an object, every invocation returns that same single
        // instance.
        return VideoCoachingManager
    }

}
