/*
 * Builds the yoga session screen by passing a YogaLoopModel and listener to
 * YogaSessionFragment.newInstance.
 */
package de.rennetra.session.lib.apiImpl

import androidx.fragment.app.Fragment

import de.rennetra.session.api.YogaSessionUIInteractor
import de.rennetra.session.lib.domain.entities.YogaLoopModel
import de.rennetra.session.lib.presentation.base.ExerciseListener
import de.rennetra.session.lib.presentation.yoga.YogaSessionFragment

class YogaSessionUIInteractorImpl:YogaSessionUIInteractor{
    override fun createFragment(yogaLoopModel: YogaLoopModel, listener:ExerciseListener): Fragment{
        return YogaSessionFragment.newInstance(yogaLoopModel,listener)

    }
}
