/*
 * Fills the biological-age details screen from a BAMDetails read from the fragment arguments,
 * using the activity-scoped BAMInfoViewModel for formatted text, progress-bar data and message
 * content. It writes default texts and images first, then overwrites them when details exist. If
 * details are absent, it shows the empty state instead. It records "not", "enabled" or
 * "calculating" in viewModel.currentStatus depending on which path runs. While the view lives, an
 * observed offset keeps moving one layout horizontally.
 */
package de.rennetra.dalnevia.bam.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.bam.model.ComparisonStatus
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.profile.model.UserProfile
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.GradientStepBar
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.util.Calendar

class BAMDetailsFragment : BaseFragment() {

    companion object {
        private const val DETAILS_ARG = "DETAILS_ARG"

        /**
         * Always build the fragment through this so the argument exists; a null details value
         * leads populateViews into the empty-state branch.
         */
        fun newInstance(details: BAMDetails?): Fragment = BAMDetailsFragment().apply { arguments = Bundle().apply { putParcelable(DETAILS_ARG, details) } }

        // Moves the badge horizontally by the offset reported by the progress bar.
        private fun applyProgressOffset(fragment: BAMDetailsFragment, offset: Float) {
            // The offset is added to the badge's laid-out left position, so each emitted value
            // places it relative to a fixed origin.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.t6)?.let { badge ->
                val base = badge.left.toFloat()
                // For example, with left 100 an offset of 25 gives x 125, and a later offset of 10
                // gives x 110, not 135.
                badge.x = base + offset
            }
        }
    }

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so currentStatus and other
     * state are shared with sibling fragments such as BAMEmptyStateItemFragment.
     */
    private val viewModel by sharedViewModel<BAMInfoViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ch.css.active365.R.layout.bam_details_fragment, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // populateViews relies on requireView(), so it can only run once the view has been
        // inflated.
        populateViews()
    }

    private fun populateViews() {
        val details: BAMDetails? = arguments?.getParcelable(DETAILS_ARG)

        // These texts are defaults. In the details branch R.id.v0, R.id.r0, R.id.q0 and R.id.t0
        // are overwritten; in the empty-state branch they stay as set here.
        requireView().findViewById<TextView>(R.id.B0)?.text = phrase(requireView().findViewById<TextView>(R.id.B0), ch.css.active365.R.string.bam_title)
        requireView().findViewById<TextView>(R.id.v0)?.text = phrase(requireView().findViewById<TextView>(R.id.v0), ch.css.active365.R.string.bam_nodata_title)
        requireView().findViewById<TextView>(R.id.r0)?.text = phrase(requireView().findViewById<TextView>(R.id.r0), ch.css.active365.R.string.bam_msg0_general)
        requireView().findViewById<TextView>(R.id.q0)?.text = phrase(requireView().findViewById<TextView>(R.id.q0), ch.css.active365.R.string.bam_msg0_caption)
        requireView().findViewById<TextView>(R.id.A0)?.text = phrase(requireView().findViewById<TextView>(R.id.A0), ch.css.active365.R.string.bam_subtitle)
        requireView().findViewById<TextView>(R.id.k0)?.text = phrase(requireView().findViewById<TextView>(R.id.k0), ch.css.active365.R.string.bam_descr1)
        requireView().findViewById<TextView>(R.id.l0)?.text = phrase(requireView().findViewById<TextView>(R.id.l0), ch.css.active365.R.string.bam_descr2)
        requireView().findViewById<TextView>(R.id.m0)?.text = phrase(requireView().findViewById<TextView>(R.id.m0), ch.css.active365.R.string.bam_descr3)
        // Hidden by default and shown again only for outdated details.
        requireView().findViewById<TextView>(R.id.u0)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.t0)?.text = phrase(requireView().findViewById<TextView>(R.id.t0), ch.css.active365.R.string.bam_nextupdate_android, viewModel.bamLabel)

        // The image load is skipped when no context is attached; a successful message later
        // replaces this placeholder.
        context?.run {
            requireView().findViewById<ImageView>(R.id.u7)
                ?.loadImageRes(this, ch.css.active365.R.drawable.ic_msg_no_data)
        }

        if (details != null) with(details) {

            // The outdated flag also drives the last-update text colour and the visibility of
            // R.id.e0 below.
            if (outdated) {
                requireView().findViewById<TextView>(R.id.u0)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.u0)?.text = phrase(requireView().findViewById<TextView>(R.id.u0), ch.css.active365.R.string.bam_nodata_error)
                viewModel.currentStatus = "not"
            } else {
                viewModel.currentStatus = "enabled"
            }

            biologicAgeComparisonResult?.run {
                // GREEN, RED and YELLOW map to a down arrow, an up arrow and an equals icon. Any
                // other status leaves R.id.f0 as the layout defines it.
                when (comparisonStatus) {
                    ComparisonStatus.GREEN -> requireView().findViewById<ImageView>(R.id.f0)?.loadImageRes(requireContext(), ch.css.active365.R.drawable.ic_green_arrow_down)
                    ComparisonStatus.RED -> requireView().findViewById<ImageView>(R.id.f0)?.loadImageRes(requireContext(), ch.css.active365.R.drawable.ic_red_arrow_up)
                    ComparisonStatus.YELLOW -> requireView().findViewById<ImageView>(R.id.f0)?.loadImageRes(requireContext(), ch.css.active365.R.drawable.ic_equals)
                    else -> {}
                }
                comparisonText?.let { requireView().findViewById<TextView>(R.id.g0).text = it }
            }

            requireView().findViewById<TextView>(R.id.v0)?.text = viewModel.formatBiologicAge(this)

            // Built once, then copied onto the step bar as progress, marker labels and markers.
            val progressBarData = viewModel.buildProgressBar(this)

            requireView().findViewById<GradientStepBar>(R.id.z0)?.apply {
                currentProgress = progressBarData.currentProgress
                markersLabels = progressBarData.markerLabels
                markers = progressBarData.markers
            }

            // Replaces the next-update text set earlier with the last-calculation text.
            requireView().findViewById<TextView>(R.id.t0)?.text = phrase(requireView().findViewById<TextView>(R.id.t0), ch.css.active365.R.string.bam_lastupdate_android, details.lastCalculation)
            requireView().findViewById<TextView>(R.id.t0)?.setTextColor(if (!details.outdated) {
                ResourcesCompat.getColor(resources, ch.css.active365.R.color.text_main, null)
            } else {
                ResourcesCompat.getColor(resources, ch.css.active365.R.color.text_alert, null)
            })

            requireView().findViewById<ImageView>(R.id.e0)?.visibility = if (details.outdated) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The returned message supplies the caption, the message, the image id and an optional
            // stream of offsets for the progress position.
            viewModel.buildMessageDetails(this).run {
                requireView().findViewById<TextView>(R.id.q0)?.setText(caption)
                requireView().findViewById<TextView>(R.id.r0)?.setText(message)
                requireView().findViewById<GradientStepBar>(R.id.z0)?.apply {
                    // distinctUntilChanged drops repeated offsets, so the layout moves only when
                    // the value changes. Observing with viewLifecycleOwner stops delivery at
                    // onDestroyView, before requireView() inside applyProgressOffset could fail.
                    currentProgressX?.also { it.distinctUntilChanged().observe(viewLifecycleOwner, Observer { offset -> applyProgressOffset(this@BAMDetailsFragment, offset) }) }
                }
                context?.run {
                    // Overrides the no-data placeholder loaded before the details were checked.
                    requireView().findViewById<ImageView>(R.id.u7)
                        ?.loadImageRes(this, imageId)
                    requireView().findViewById<CircleImageView>(R.id.Nk)
                        ?.loadImage(this, viewModel.userIdentifier)
                }
            }

        } else {
            // Empty-state branch: no details were passed.
            requireView().findViewById<GradientStepBar>(R.id.z0)?.emptyState = true
            viewModel.currentStatus = "calculating"

            viewModel.refreshUserProfile()?.let { profile: UserProfile ->
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // A missing birth year falls back to 1990.
                val userAge = currentYear - (profile.birthYear ?: 1990)
                // This gives five consecutive ages ending at userAge. For example, userAge 40
                // yields minAge 36 and maxAge 40.
                val minAge = userAge - 5 + 1
                val maxAge = userAge

                requireView().findViewById<GradientStepBar>(R.id.z0)?.markersLabels = viewModel.buildRangeLabels(minAge, maxAge)
            }
            // Hides the layout that applyProgressOffset moves; nothing observes offsets in this
            // branch.
            requireView().findViewById<ConstraintLayout>(R.id.t6)?.visibility = View.GONE
            requireView().findViewById<GradientStepBar>(R.id.z0)?.markers = viewModel.buildMonthOffsets(12, 0)
        }
    }
}
