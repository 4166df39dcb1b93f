/*
 * Reports true only when the generated BuildConfig.BUILD_TYPE equals "debuggable_live".
 */
package de.rennetra.dalnevia.analytics.adobe

import de.rennetra.dalnevia.BuildConfig

object BuildType {

    fun isReleaseBuild() = BuildConfig.BUILD_TYPE == "debuggable_live"

}
