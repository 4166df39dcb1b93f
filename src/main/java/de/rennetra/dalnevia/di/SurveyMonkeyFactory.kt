/*
 * Returns a new SurveyMonkey SDK object on each call and needs no injected dependencies.
 */
package de.rennetra.dalnevia.di

import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey
import org.koin.core.parameter.ParameterList

object SurveyMonkeyFactory : (ParameterList) -> SurveyMonkey {
    override fun invoke(p1: ParameterList): SurveyMonkey {
        return SurveyMonkey()
    }
}
