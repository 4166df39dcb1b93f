/*
 * Shows one status card for the BAMDetails passed in through the fragment arguments, with text, a
 * progress bar, an alert, an avatar and a status dot. newInstance stores the details, onCreate
 * reads them back, and onViewCreated binds them to the views. The activity-scoped view model
 * formats the text, builds the progress data and records click events. A click opens the details
 * screen and then blocks further clicks for 300 ms.
 */
package de.rennetra.dalnevia.bam.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import ch.css.active365.R
import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.bam.ui.view.activities.BAMDetailsActivity
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.BamStatusItemFragmentBinding
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.views.applyVisibility
import org.koin.android.viewmodel.ext.android.sharedViewModel

class BAMStatusItemFragment : Fragment() {

    /**
     * Comes from the hosting activity's scope, so this card shares one view model instance with
     * the activity and its other fragments.
     */
    private val viewModel by sharedViewModel<BAMInfoViewModel>()
    /**
     * The binding is inflated on first access in onCreateView, and every later onCreateView call
     * on this instance returns the same root.
     */
    private val binding by lazy { BamStatusItemFragmentBinding.inflate(layoutInflater) }
    /**
     * Stays null when the argument is missing, and then no views are bound.
     */
    private var bamDetails: BAMDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so that the details are ready before onViewCreated binds them.
        bamDetails = arguments?.getParcelable(BAM_DETAILS_ARG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bamDetails?.let { bindDetails(it) }
    }

    private fun bindDetails(details: BAMDetails) {
        with(binding) {
            bamTitle.text = bamTitle.getPhrase(R.string.bam_title)
            // The view model builds the text from the details.
            bamNextUpdate.text = viewModel.formatAgeDifference(details)

            // Computed once and reused further down for the status dot drawable.
            val progress = viewModel.buildProgressBar(details)
            bamProgressBar.currentProgress = progress.currentProgress
            bamProgressBar.markersLabels = progress.markerLabels
            bamProgressBar.markers = progress.markers

            // The alert visibility follows the outdated flag of the details.
            bamAlert.applyVisibility(details.outdated)

            // The distinct filter skips repeated values, so the marker is only moved when the
            // progress changes. Observing with
            // viewLifecycleOwner ends the observation when the view is destroyed.
            bamProgressBar.currentProgressX?.distinctUntilChanged()
                ?.observe(viewLifecycleOwner, ::onProgressXChanged)

            userAge.text = details.biologicAgeYear.toString()

            // When the fragment is detached the context is null, so the images and the click
            // listener are skipped.
            context?.let { safeContext ->
                userAvatarImageView.loadImage(
                    safeContext,
                    viewModel.userIdentifier
                )

                ageStatusDot.loadImageRes(
                    safeContext,
                    progress.statusDrawable
                )

                // This is binding.root, the view returned from onCreateView.
                view?.let { rootView ->
                    // Ignores further clicks until the view is clickable again
                    rootView.setOnClickListener {
                        if (!rootView.isClickable) return@setOnClickListener
                        rootView.isClickable = false

                        // The tracked label depends on the flag: outdated details send "not" and
                        // all others send "enabled".
                        if (details.outdated) viewModel.trackBamEvent("not")
                        else viewModel.trackBamEvent("enabled")

                        (activity as? BaseActivity)?.let { activity ->
                            val intent = BAMDetailsActivity.createIntentWithDetails(safeContext, details)
                            // Nothing is started if the host is not a BaseActivity, but the view
                            // still becomes clickable again below.
                            activity.startActivityWithDirection(intent, Direction.LEFT)
                        }

                        // The 300 ms delay sets the blocking window, and the view is re-enabled
                        // whether or not an activity was started.
                        rootView.postDelayed({ rootView.isClickable = true }, 300L)
                    }
                }
            }
        }
    }

    private fun onProgressXChanged(progressX: Float) {
        with(binding) {
            // progressX is the marker's offset from its laid-out position. If the layout position
            // is 10 and progressX is 5, x becomes 15, and a later 5 keeps it at 15.
            ellipseMarkerLayout.translationX = progressX
        }
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and for reading in onCreate.
         */
        private const val BAM_DETAILS_ARG = "BAM_DETAILS_ARG"

        /**
         * Creating the fragment through this factory puts the details into the arguments, so
         * onCreate can find them.
         */
        fun newInstance(bamDetails: BAMDetails): Fragment {
            return BAMStatusItemFragment().apply {
                arguments = Bundle().apply { putParcelable(BAM_DETAILS_ARG, bamDetails) }
            }
        }
    }
}
