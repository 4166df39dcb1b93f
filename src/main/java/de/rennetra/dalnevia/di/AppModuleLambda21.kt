/*
 * Binds ChallengeUtils to its own object and returns that single instance from every invoke, with
 * no lookups.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.utils.ChallengeUtils
import org.koin.core.parameter.ParameterList

internal object AppModuleLambda21 : (ParameterList) -> ChallengeUtils {
  override fun invoke(it: ParameterList): ChallengeUtils {
    return ChallengeUtils
  }
}
