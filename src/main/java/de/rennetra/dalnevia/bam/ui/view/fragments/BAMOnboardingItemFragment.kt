/*
 * Shows a fixed teaser card with an image, a title and a learn-more button that opens
 * BAMOnboardingActivity. bindContent runs once the view exists and does nothing while the fragment
 * has no Context. A tap is ignored while the button is disabled. Otherwise it reports a tracking
 * event through the activity-shared view model, starts the onboarding activity with a left
 * transition when the host is a BaseActivity, and re-enables the button 300 ms later.
 */
package de.rennetra.dalnevia.bam.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.bam.ui.view.activities.BAMOnboardingActivity
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImageRes
import org.koin.android.viewmodel.ext.android.sharedViewModel

class BAMOnboardingItemFragment : Fragment() {

    val viewModel: BAMInfoViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    fun bindContent() {
        // The Context is needed both to load the image and to build the onboarding intent inside
        // the click listener.
        context?.let { context ->

            findCachedView(R.id.n0)?.let {
                it as ImageView
                it.loadImageRes(context, R.drawable.ic_bam_teaser)
            }

            findCachedView(R.id.y0)?.let {
                it as TextView
                it.text = it.getPhrase(R.string.bam_onboarding_title)
            }

            findCachedView(R.id.w0)?.let {
                it as Button
                it.text = it.getPhrase(R.string.learn_more)
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Ignore repeated taps until the button is re-enabled after 300 ms
                        if (!it.isClickable) return
                        it.isClickable = false
                        // The event name is a fixed string that does not depend on any state in
                        // the view model.
                        viewModel.trackBamEvent("disabled")
                        (activity as? BaseActivity)?.startActivityWithDirection(BAMOnboardingActivity.createIntent(context), Direction.LEFT)
                        // Re-enabling is posted on the button's own queue, so the button stays
                        // inert for 300 ms while the new activity opens.
                        it.postDelayed({
                            it.isClickable = true
                        }, 300)

                    }
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bam_onboarding_item_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    /**
     * Views are cached by id while the fragment's view exists and dropped when it is destroyed.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    // Looks up a view in the fragment's root once and caches it by id
    fun findCachedView(viewRef: Int): View? {
        return cachedViews[viewRef] ?: view?.findViewById<View>(viewRef)?.also { cachedViews[viewRef] = it }
    }

    companion object {
        /**
         * Takes no arguments, since every piece of content this fragment binds is fixed.
         */
        fun newInstance(): Fragment {
            return BAMOnboardingItemFragment()
        }
    }
}
