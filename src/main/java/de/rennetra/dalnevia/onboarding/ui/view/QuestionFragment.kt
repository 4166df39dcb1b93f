/*
 * Shows one survey question, taken from the fragment arguments, and collects the chosen answers.
 * setupViews fills the question text, an optional Lottie animation and a RecyclerView backed by
 * SurveyAdapter. Each selection comes back through onAnswerSelected, which re-checks whether the
 * button under X1 is enabled. That button sends the selected ids, with this page's position, to
 * the shared OnBoardingViewModel. Views found through findViewCached are kept in viewCache until
 * onDestroyView clears it.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.onboarding.ui.adapters.OnBoardingAdapterListener
import de.rennetra.dalnevia.onboarding.viewmodel.OnBoardingViewModel
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.SurveyAdapter
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.viewmodel.ext.android.sharedViewModel

class QuestionFragment : BaseOnBoardingFragment(), SurveyAdapter.SurveyListener {

    val viewCache = mutableMapOf<Int, View?>()
    /**
     * Defaults to 0 when arguments or the key are missing, and position 0 hides the button under
     * e1.
     */
    val position by lazy { arguments?.getInt("ARG_POSITION", 0) ?: 0 }
    val survey by lazy { arguments?.getParcelable<Survey>("ARG_SURVEY") }
    private val viewModel: OnBoardingViewModel by sharedViewModel()

    companion object {
        fun newInstance(
            survey: Survey,
            position: Int,
            listener: OnBoardingAdapterListener
        ): QuestionFragment {
            return QuestionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_SURVEY", survey)
                    putInt("ARG_POSITION", position)
                }
                // The listener is set directly on the instance, not stored in the Bundle with the
                // survey and position.
                adapterListener = listener
            }
        }
    }

    /**
     * The adapter must be attached before updateNextButton runs, because that method reads the
     * selection from the adapter.
     */
    override fun setupViews() {
        applyButtonLabels()
        survey?.let { it ->
            it.apply {
                question.apply {
                    findViewCached<TextView>(R.id.ue)!!.text = question.text
                    findViewCached<TextView>(R.id.F5)!!.text = question.description
                    animation?.let { animation ->
                        findViewCached<LottieAnimationView?>(R.id.N)?.setAnimation(animation.resId)
                        // Repeat count 0 plays the animation once; ValueAnimator.INFINITE loops
                        // it.
                        findViewCached<LottieAnimationView?>(R.id.N)?.repeatCount =
                            if (animation.loop)
                                ValueAnimator.INFINITE
                            else
                                0
                    }
                }
                findViewCached<RecyclerView?>(R.id.Q)?.addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimension(ch.css.active365.R.dimen.list_spacing).toInt()
                    )
                )
                findViewCached<RecyclerView?>(R.id.Q)?.adapter =
                        SurveyAdapter(requireContext(), answers, this@QuestionFragment, question.multiple, answerIds)
                updateNextButton()
                (findViewCached<Button?>(R.id.X1))?.apply {
                    setOnClickListener(object: View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Taps are debounced: the first tap disables clicks and re-enables
                            // them after 300 ms, so a second tap 100 ms later is ignored.
                            if (!isClickable) {
                                return
                            }
                            isClickable = false
                            submitAnswer(
                                question.id,
                                (findViewCached<RecyclerView?>(R.id.Q)?.adapter as? SurveyAdapter)?.getSelectedAnswerIds() ?: arrayListOf()
                            )
                            postDelayed({
                                isClickable = true
                            }, 300)
                        }
                    })
                }
            }
        }
        (findViewCached<Button?>(R.id.e1))?.apply {
            setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!isClickable) {
                        return
                    }
                    isClickable = false
                    adapterListener?.onContinue()
                    postDelayed({
                        isClickable = true
                    }, 300)
                }
            })
        }
        findViewCached<Button>(R.id.e1)!!.visibility = if (position == 0) View.GONE else View.VISIBLE
    }


    private fun updateNextButton() {
        // With no SurveyAdapter attached the list is empty, so size 0 leaves the button disabled.
        val selectedIds = (findViewCached<RecyclerView?>(R.id.Q)?.adapter as? SurveyAdapter)?.getSelectedAnswerIds() ?: arrayListOf()
        // Next is enabled for one to three selected answers
        findViewCached<Button>(R.id.X1)!!.isEnabled = 1.rangeTo(3).contains(selectedIds.size)
    }

    private fun submitAnswer(questionId: Int?, answerIds: ArrayList<Int>) {
        // A null question id is sent as 0.
        viewModel.onAnswerSelected(false, questionId ?: 0, answerIds, position)
    }

    private fun applyButtonLabels() {
        findViewCached<Button?>(R.id.X1)?.apply {
            text = phrase(ch.css.active365.R.string.next_generic)
        }
        findViewCached<Button?>(R.id.e1)?.apply {
            text = phrase(ch.css.active365.R.string.back_generic)
        }
    }

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.onboarding_question_fragment

    // Looks up a view of the fragment's layout by id, caching found views
    fun <T: View?> findViewCached(id: Int): T? {
        // Only views that were found are cached, so an id missing from the layout is looked up
        // again on every call.
        return if (viewCache[id] != null) {
            viewCache[id] as? T
        } else {
            view?.findViewById<View>(id).also { if (it != null) viewCache[id] = it } as T?
        }
    }

    override fun onAnswerSelected(index: Int) {
        updateNextButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the animation starts again whenever the fragment returns to the
        // foreground.
        findViewCached<LottieAnimationView?>(R.id.N)?.playAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view hierarchy; keeping them would make a
        // recreated view read and write the old views.
        viewCache.clear()
    }

}
