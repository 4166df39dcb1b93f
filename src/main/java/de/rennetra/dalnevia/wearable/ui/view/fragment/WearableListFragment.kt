/*
 * Shows the wearable data sources a user can connect, with a separate smartphone card for the
 * default Garlerex source. On each resume the fragment asks TrackerViewModel for the connected
 * source. That emission records the selection and then starts loading all sources. The resulting
 * ScreenState drives the progress bar, the list, the no-data view and the smartphone card. Tapping
 * a row or the card opens WearableSetupActivity, while the other controls open bottom sheets,
 * toggle a section or send a view intent, each blocking repeat taps for 300 ms.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.getClassTag
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseFor
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.PlatformType
import de.rennetra.dalnevia.wearable.ui.adapter.DataSourcesAdapter
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableSetupActivity
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel

import kotlinx.android.synthetic.main.connected_apps_fragment.*

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements the adapter's row-click callback and the no-data view's retry callback, wired in
 * onViewCreated and showNoData.
 */
class WearableListFragment : Fragment(),
    DataSourcesAdapter.DataSourcesAdapterListener, NoDataView.NoDataListener {

    companion object {
        fun newInstance() = WearableListFragment()
    }

    /**
     * Last connected source from the view model, or null when none. onDataSourceClick and
     * updateRecommendedCard both read it, so it must be set before sources are shown.
     */
    private var selectedSource: DataSource? = null

    /**
     * Injected through Koin. Its listener and selectedDataSource are set from here, and it is
     * attached to the list only after a successful load with a non-null list.
     */
    private val adapter: DataSourcesAdapter by inject()
    private val viewModel: TrackerViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.connected_apps_fragment, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setUpTexts()
        adapter.listener = this
        // Observers are tied to the view lifecycle and stop when the view is destroyed. The list
        // is never loaded before the connected source is known, because setSelectedSource is what
        // calls loadDataSources.
        viewModel.dataSourcesState.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.connectedSourceLiveData.observe(viewLifecycleOwner) { setSelectedSource(it) }
        // The spinner stays up until a Success or Error state hides it.
        progressBar?.isVisible = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_dark, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; any other item falls through to the default
        // handling.
        if (item.itemId == R.id.close) {
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the fetch, select and reload chain on every resume, so a connection change made
        // while paused shows up.
        refresh()
        // The toolbar title and home button are set only when the host is WearableActivity.
        if (activity is WearableActivity) {
            (activity as WearableActivity).setHomeButtonVisible(phraseFor(R.string.connected_trackers), true)
        }
    }

    override fun onDataSourceClick(dataSource: DataSource) {
        // Returns without navigating if the fragment is detached.
        val activity = activity ?: return
        // When a source is already connected, that source is the one handed to setup, whatever row
        // was tapped. With A connected, tapping B passes A, together with the view model's verdict
        // on whether B matches the selection.
        val context = activity.applicationContext
        // check if we have a connection already
        val isConnected = viewModel.matchesSelectedSource(dataSource)
        // assign data source that needs to be connected
        val sourceToConnect = selectedSource ?: dataSource
        // go to setup flow
        activity.startActivity(
            WearableSetupActivity.createIntent(
                context,
                isConnected,
                sourceToConnect
            )
        )
    }

    /**
     * Retrying from the no-data view restarts the whole chain rather than only reloading the list.
     */
    override fun onTry() {
        refresh()
    }

    /**
     * Each view is reached through a nullable synthetic reference, so a view absent from the
     * layout is skipped instead of throwing.
     */
    private fun setUpTexts() {
        // set up static texts
        activeHeaderText?.apply { text = phrase(R.string.select_tracker_title_android, "fitnesshub") }
        smartphoneCardName?.apply { text = phrase(R.string.select_tracker_smartphone) }
        garlerexCardName?.apply { text = phrase(R.string.google_fit) }
        smartphoneDescriptionText?.apply { text = phrase(R.string.select_tracker_smartphone_helper) }
        wearablesCardName?.apply { text = phrase(R.string.select_tracker_wearable) }
        wearableQuestionCardName?.apply { text = phrase(R.string.wearable_not_listed) }
        garlerexNotListedTitle?.apply {
            text = phrase(R.string.wearable_not_listed_title_android, getString(R.string.google_fit))
        }
        garlerexNotListedDesc?.apply { text = phrase(R.string.wearable_not_listed_body_android, "fitnesshub") }
        trackerHelpButton?.apply { text = phrase(R.string.learn_more) }
        disconnect?.apply { text = phrase(R.string.disconnect_generic) }
    }

    /**
     * Success also hides the no-data view that an earlier Error may have shown. Any other state
     * subtype is ignored.
     */
    private fun handleState(state: ScreenState<List<DataSource>?>) {
        when (state) {
            is ScreenState.Loading -> progressBar?.isVisible = true
            is ScreenState.Success -> {
                progressBar?.isVisible = false
                noData?.isVisible = false
                showDataSources(state.data)
            }
            is ScreenState.Error -> {
                progressBar?.isVisible = false
                showNoData()
            }
            else -> {}
        }
    }

    /**
     * Both fields are cleared first, so a null emission removes an earlier selection from the
     * fragment and the adapter alike. Loading afterwards makes the list and card render against
     * the new selection.
     */
    private fun setSelectedSource(selectedDataSource: DataSource?) {
        selectedSource = null
        adapter.selectedDataSource = null
        selectedDataSource?.apply {
            adapter.selectedDataSource = this
            selectedSource = this
        }
        viewModel.loadDataSources()
    }

    /**
     * Filters out the default Garlerex source
     */
    private fun filterAvailable(sources: List<DataSource>): List<DataSource> {
        // Builds a new list and leaves the input untouched; the caller still passes the unfiltered
        // list to updateRecommendedCard.
        val result = mutableListOf<DataSource>()
        for (source in sources) {
            if (viewModel.isDefaultGarlerexSource(source)) continue
            result.add(source)
        }
        return result
    }

    private fun showDataSources(sources: List<DataSource>?) {
        // A null list skips the card and list update, but the click handlers below are still
        // installed.
        if (sources != null) {
            // update recommended card
            updateRecommendedCard(sources)
            // set sources to list
            adapter.dataSources = ArrayList(filterAvailable(sources))
            if (adapter.selectedDataSource?.platformType == PlatformType.IOS) {
                adapter.dataSources.add(0, adapter.selectedDataSource!!)
                adapter.notifyItemInserted(0)
            }
            // setup adapter
            list?.adapter = adapter
        }

        smartphoneInfoButton?.let { button ->
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // isClickable doubles as a debounce flag: a second tap within 300 ms finds it
                    // false and does nothing.
                    if (button.isClickable) {
                        button.isClickable = false
                        showBottomSheet(SmartphoneTrackerInfoFragment.createInstance())
                        button.postDelayed({
                            button.isClickable = true
                        }, 300L)
                    }
                }
            })
        }
        wearablesQuestionInfoImage?.let { image ->
            image.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (image.isClickable) {
                        image.isClickable = false
                        // Same 300 ms guard as the smartphone info button.
                        showBottomSheet(WearableTrackerInfoFragment.create())
                        image.postDelayed({
                            image.isClickable = true
                        }, 300L)
                    }
                }
            })
        }
        expandArrow?.let { arrow ->
            arrow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (arrow.isClickable) {
                        arrow.isClickable = false
                        // Toggles before choosing the icon, so isExpanded() already reports the
                        // new state.
                        expandableLayout?.toggle()
                        context?.let { ctx ->
                            expandArrow?.setImageDrawable(
                                if (expandableLayout.isExpanded()) ContextCompat.getDrawable(ctx, R.drawable.icon_arrow_expanded)
                                else ContextCompat.getDrawable(ctx, R.drawable.icon_arrow_collapsed)
                            )
                        }
                        // scroll down once the layout has expanded
                        expandArrow?.postDelayed({
                            nestedScrollView?.fullScroll(130)
                        }, 300L)
                        // The scroll and the re-enable both wait 300 ms, but they are posted on
                        // different views.
                        arrow.postDelayed({
                            arrow.isClickable = true
                        }, 300L)
                    }
                }
            })
        }
        trackerHelpButton?.let { button ->
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (button.isClickable) {
                        button.isClickable = false
                        // The help link comes from a phrase string resource and is opened through
                        // the ACTION_VIEW intent built below.
                        startActivity(createViewIntent(phraseFor(R.string.tracker_help_android)))
                        button.postDelayed({
                            button.isClickable = true
                        }, 300L)
                    }
                }
            })
        }
    }

    /**
     * Resets the card to its default look first, because this runs on every successful load and an
     * earlier selection may have disabled or tinted it.
     */
    private fun updateRecommendedCard(sources: List<DataSource>) {
        selectedIcon?.isVisible = true
        disconnect?.isVisible = false
        smartphoneCard?.foreground = null
        smartphoneCard?.isEnabled = true
        // A connected default Garlerex source swaps the selected icon for the disconnect text; any
        // other connected source greys out and disables the smartphone card.
        selectedSource?.run {
            when {
                // if selected source equals the default garlerex card: hide selected icon and show disconnect text
                viewModel.isDefaultGarlerexSource(this) -> {
                    selectedIcon?.isVisible = false
                    disconnect?.isVisible = true
                }
                // if the selected source does not equal the default garlerex card: not clickable card, greyed out
                else -> {
                    smartphoneCard?.isEnabled = false
                    smartphoneCard?.foreground = ColorDrawable(Color.parseColor("#90FFFFFF"))
                }
            }
        } ?: run {
            smartphoneCard?.isEnabled = true
        }
        smartphoneCard?.let { card ->
            card.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (card.isClickable) {
                        card.isClickable = false
                        // first() throws NoSuchElementException if no source matches; the list
                        // here is the unfiltered one, so the default Garlerex source is still
                        // present.
                        val googleFitSource = sources.first { source ->
                            viewModel.isDefaultGarlerexSource(source)
                        }
                        // The smartphone card reuses the row-click path, so the connected-source
                        // rule in onDataSourceClick applies here too.
                        onDataSourceClick(googleFitSource)
                        card.postDelayed({
                            card.isClickable = true
                        }, 300L)
                    }
                }
            })
        }
    }

    private fun showNoData() {
        noData?.isVisible = true
        // The retry listener is set on every error; a tap on it calls onTry.
        noData?.setNoConnectionView()
        noData?.tryListener = this
    }

    private fun refresh() {
        viewModel.fetchConnectedDataSource()
    }

    /**
     * Sets only an action and a parsed URI, with no target component, so the system resolves which
     * app handles it.
     */
    private fun createViewIntent(url: String?) = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
    }

    private fun showBottomSheet(dialogFragment: BottomSheetDialogFragment) {
        // Returns without showing anything when the fragment has no activity. The value of
        // getClassTag() serves as the fragment tag.
        dialogFragment.show(activity?.supportFragmentManager ?: return, getClassTag())
    }
}
