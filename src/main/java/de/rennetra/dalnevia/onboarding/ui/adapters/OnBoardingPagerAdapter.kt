/*
 * Pages through a survey list and adds one trailing page for personal info. Each survey page is
 * either a button-style question fragment or a slider fragment, chosen by its question style. All
 * pages report to the same listener and receive their own position. Only the visible page is
 * resumed.
 */
package de.rennetra.dalnevia.onboarding.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.rennetra.dalnevia.model.QuestionStyle
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.onboarding.ui.view.PersonalInfoFragment
import de.rennetra.dalnevia.onboarding.ui.view.QuestionFragment
import de.rennetra.dalnevia.onboarding.ui.view.SliderFragment

class OnBoardingPagerAdapter(
        private val surveys: List<Survey>,
        fm: FragmentManager,
        private val listener: OnBoardingAdapterListener,
        private val cameFrom:String
) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The extra page is the personal-info page: three surveys give four pages, and position 3 is
     * personal info.
     */
    override fun getCount() = surveys.size + 1

    override fun getItem(position: Int): Fragment {

        return when {
            // This check must come first, because surveys[surveys.size] would be out of bounds.
            position == surveys.size -> PersonalInfoFragment.create(position, listener = listener, cameFrom = cameFrom)
            surveys[position].question.style == QuestionStyle.BUTTON -> QuestionFragment.newInstance(surveys[position], position, listener)
            else -> SliderFragment.create(surveys[position], position, listener)
        }
    }
}
