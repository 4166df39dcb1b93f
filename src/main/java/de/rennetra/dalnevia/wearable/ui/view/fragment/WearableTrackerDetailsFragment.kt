/*
 * Shows details for one data source in a Compose screen, hosted in a NavigationBaseFragment layout
 * with a close action in the toolbar. The base class receives the layout id and the details view
 * model, and onReady wires the toolbar menu, the event observers and the Compose content. A
 * contact-support event builds an email intent through ConnectedTrackerInfoViewModel and shows it
 * in a chooser. A learn-more event opens a URL taken from a string resource. The data source is
 * set by newInstance and read each time the Compose content is composed.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.databinding.WearableTrackerDetailsFragmentBinding
import de.rennetra.dalnevia.utils.createUrlIntent
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.screens.WearableTrackerDetailsScreen
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableTrackerDetailsViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WearableTrackerDetailsFragment : NavigationBaseFragment<WearableTrackerDetailsFragmentBinding, WearableTrackerDetailsViewModel>() {

    private val detailsViewModel: WearableTrackerDetailsViewModel by viewModel()
    /**
     * This second view model is used only to build the support email intent.
     */
    private val connectedInfoViewModel: ConnectedTrackerInfoViewModel by viewModel()

    private var dataSource: DataSource? = null

    override val layoutId: Int = R.layout.wearable_tracker_details_fragment
    /**
     * The base class and the Compose screen both get detailsViewModel through this getter, so they
     * share one instance.
     */
    override val viewModel: WearableTrackerDetailsViewModel get() = detailsViewModel

    /**
     * Each step uses binding, so this relies on the binding already existing when the base class
     * calls onReady.
     */
    override fun onReady(savedInstanceState: Bundle?) {
        setupMenu()
        observeViewModel()
        setupComposeView()
    }

    /**
     * Returns true only for the close item, which pops the activity's fragment back stack. Any
     * other item returns false, which leaves it unhandled by this listener.
     */
    private fun handleMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_close -> {
                activity?.supportFragmentManager?.popBackStack()
                true
            }

            else -> false

        }

    /**
     * The view model builds the email intent for the given tracker name, and it is shown in a
     * chooser with an empty title. Nothing is started while the fragment is detached from its
     * activity.
     */
    private fun shareTrackerName(trackerName: String) {
        activity?.let {
            val view = connectedInfoViewModel
            startActivity(Intent.createChooser(view.buildSupportEmailIntent(trackerName), ""))
        }
    }

    private fun openMoreQuestions(trackerName: Boolean) {
        // getPhrase resolves the button's string resource for this activity, and createUrlIntent
        // turns that text into the intent that is started. Nothing is started while the fragment
        // is detached.
        activity?.let {
            it.startActivity(
                createUrlIntent(
                    it,
                    getPhrase(it, R.string.more_questions_activity_tracking_button),
                ),
            )
        }
    }

    private fun setupComposeView() {
        binding.composeView.setContent {
            HDLTheme() {
                // If dataSource is null, nothing is composed inside the theme and the screen area
                // stays empty.
                dataSource?.let {
                    WearableTrackerDetailsScreen(
                        viewModel = viewModel,
                        dataSource = it
                    )
                }
            }
        }
    }

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.close_dark)
        binding.toolbar.setOnMenuItemClickListener { menuItem: MenuItem -> handleMenuItemClick(menuItem) }
    }

    private fun observeViewModel() {
        // Observed with the view as owner, so observers are not added again when the view is
        // recreated.
        viewModel.contactSupportEvent.observe(viewLifecycleOwner) { shareTrackerName(it) }
        viewModel.learnMoreEvent.observe(viewLifecycleOwner) { openMoreQuestions(it) }
    }

    companion object {

        fun newInstance(dataSource: DataSource?): WearableTrackerDetailsFragment {
            val fragment = WearableTrackerDetailsFragment()

            // A null argument leaves the field at its default of null, which the Compose content
            // treats as nothing to show.
            if (dataSource != null) {
                fragment.dataSource = dataSource
            }

            return fragment
        }
    }
}
