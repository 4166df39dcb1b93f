/*
 * Displays the details of one data source as a Compose screen inside a view-binding layout whose
 * toolbar has a close action. onReady sets up the menu, subscribes to three view-model events that
 * each launch an outside intent (a support email chooser, a support web page, a more-questions
 * page), then sets the Compose content. The data source reaches the fragment only through
 * newInstance and is kept in a plain field; while it is null the themed content renders nothing.
 * detailsViewModel serves as the base-class view model and drives the screen and events, while
 * trackerInfoViewModel only builds the email intent.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.databinding.FitnessTrackerDetailsFragmentBinding
import de.rennetra.dalnevia.utils.createUrlIntent
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.screens.showTrackerScreen
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import de.rennetra.dalnevia.wearable.viewmodel.FitnessWearableDetailsViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * [FitnessWearableTrackerDetailsFragment] shows the details about a tracker/fitness app.
 */
class FitnessWearableTrackerDetailsFragment :
    NavigationBaseFragment<FitnessTrackerDetailsFragmentBinding, FitnessWearableDetailsViewModel>() {

    /**
     * Returned by the viewModel override, so the base class, the event observers and the Compose
     * screen all share this one instance.
     */
    private val detailsViewModel: FitnessWearableDetailsViewModel by viewModel()
    /**
     * Used only to build the support email intent in shareTrackerName.
     */
    private val trackerInfoViewModel: ConnectedTrackerInfoViewModel by viewModel()
    /**
     * Assigned only by newInstance; a fragment created any other way keeps null here.
     */
    private var dataSource: DataSource? = null

    companion object {

        /**
         * Creates a new [FitnessWearableTrackerDetailsFragment] instance for the given [DataSource].
         */
        fun newInstance(dataSource: DataSource?) = FitnessWearableTrackerDetailsFragment().apply {
            // When the argument is null the field simply keeps its default null.
            if (dataSource != null) {
                this@apply.dataSource = dataSource
            }
        }
    }

    /**
     * The observers are registered before the Compose content is set, so they are already in place
     * once the screen can trigger events.
     */
    override fun onReady(savedInstanceState: Bundle?) {
        setupMenu()
        observeViewModel()
        loadComposeView()
    }

    override val viewModel get() = detailsViewModel

    override val layoutId = R.layout.fitness_tracker_details_fragment

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.close_dark)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            handleMenuItemClick(menuItem)
        }
    }

    /**
     * Returns true only for the close item, marking the click as handled; any other item returns
     * false. If the fragment is detached, the safe calls make the close a no-op.
     */
    private fun handleMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_close) {
            activity?.supportFragmentManager?.popBackStack()
            return true
        }
        return false
    }

    private fun observeViewModel() {
        // Observing with the view lifecycle as owner keeps the observers alive only until the
        // view is destroyed, not the whole fragment.
        viewModel.contactSupportEvent.observe(viewLifecycleOwner, ::shareTrackerName)
        viewModel.visitGoogleEvent.observe(viewLifecycleOwner, ::openSupportLink)
        viewModel.learnMoreEvent.observe(viewLifecycleOwner, ::openMoreQuestions)
    }

    /**
     * The chooser has an empty title, and nothing starts while the fragment has no activity.
     */
    private fun shareTrackerName(trackerName: String) {
        activity?.let {
            startActivity(Intent.createChooser(trackerInfoViewModel.buildSupportEmailIntent(trackerName), ""))
        }
    }

    /**
     * The Boolean payload is ignored; the event only acts as a trigger. The URI text comes from a
     * string resource.
     */
    private fun openSupportLink(any: Boolean?) {
        val supportIntent = Intent()
        supportIntent.action = Intent.ACTION_VIEW
        supportIntent.data = Uri.parse(phrase(this, R.string.tracker_support_google))
        activity?.let {
            startActivity(supportIntent)
        }
    }

    /**
     * The payload is ignored here too; the activity supplies both the context for the URL intent
     * and the string lookup.
     */
    private fun openMoreQuestions(any: Boolean?) {
        activity?.let {
            it.startActivity(
                createUrlIntent(
                    it,
                    it.phrase(R.string.more_questions_activity_tracking_button)
                )
            )
        }
    }

    private fun loadComposeView() {
        binding.composeView.setContent {
            HDLTheme {
                // The screen is composed only once a data source has been set.
                dataSource?.let {
                    showTrackerScreen(
                        viewModel = viewModel,
                        dataSource = it
                    )
                }
            }
        }
    }
}
