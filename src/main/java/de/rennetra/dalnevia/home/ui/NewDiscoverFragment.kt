/*
 * Runs the discover screen: a Compose tree fed by DiscoverModuleViewModel, a toolbar messages icon
 * driven by unseen-message counts, and a debug popup for picking a program session. initViews
 * creates the popup, hooks LiveData observers to the view lifecycle, sets the Compose content and
 * starts a data refresh. When a program card is clicked, showProgramPopup configures the popup and
 * loadDebugPrograms is requested. The resulting ScreenState reaches updateDebugPrograms, which
 * fills and shows the popup, and a pick then opens SessionOverviewActivity. currentTab is shared
 * between tab clicks, onResume and the saved-state bundle, and the popup must exist before either
 * popup method runs.
 */
package de.rennetra.dalnevia.home.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import ch.css.active365.R
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.common.localize.Localize
import de.rennetra.discover.lib.presentation.ui.DiscoverComposable
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverModuleViewModel
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTrackingEventType
import de.rennetra.hdl.ui.theme.components.cards.properties.ProgramCardProperties
import de.rennetra.dalnevia.R as DalneviaR
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.coach.model.DebugModePrograms
import de.rennetra.dalnevia.coach.model.DebugModeProgramsItem
import de.rennetra.dalnevia.coach.viewmodel.CoachViewModel
import de.rennetra.dalnevia.home.viewmodel.DiscoverViewModel
import de.rennetra.dalnevia.interfaces.ExplanationCardInterface
import de.rennetra.dalnevia.messages.ui.view.MessagesActivity
import de.rennetra.dalnevia.network.features.messages.model.UnseenMessagesResponseData
import de.rennetra.dalnevia.presentation.navigation.DiscoverNavigation
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.CustomSwipeToRefresh
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.views.snackbar.HSnackbar
import de.rennetra.dalnevia.views.snackbar.dismissSnackbar
import de.rennetra.dalnevia.views.snackbar.makeSnackbarWithMessage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import javax.inject.Inject

/**
 * currentTab starts as the constructor value, is replaced from saved state in onCreate and on
 * every tab click, and is re-applied to the module view model on each resume.
 */
@AndroidEntryPoint
class NewDiscoverFragment(
    private var currentTab: DiscoverTab = DiscoverTab.COACH,
    extra: String? = "0"
) : Hilt_NewDiscoverFragment(), NoDataView.NoDataListener, ExplanationCardInterface {
    /**
     * Assigned in initViews, so calling showProgramPopup or showDebugProgramList before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listPopupWindow: ListPopupWindow
    /**
     * Captured in onCreateOptionsMenu; while it is null, updateMessagesIcon leaves the icon
     * unchanged.
     */
    private var menu: Menu? = null
    /**
     * Kept while it is showing so Loading and Success act on the same dialog; otherwise
     * updateDebugPrograms replaces it.
     */
    private var progressDialog: ProgressDialog? = null

    override fun getLayoutId(): Int = R.layout.discover_fragment

    override fun getMenuResId(): Int? = R.menu.discover

    @Inject
    lateinit var navigation: DiscoverNavigation

    @Inject
    lateinit var localize: Localize

    /**
     * Both the no-data retry and the swipe-to-refresh listener end up here.
     */
    override fun onTry() {
        refreshDiscoverData()
    }


    /**
     * A null event returns at once. PROGRAM_CLICKED, ADD_PROGRAM and SESSION_CLICKED go to
     * coachViewModel, SESSION and the other listed types go to discoverViewModel, and unlisted
     * types are dropped.
     */
    fun handleTracking(tracking: DiscoverTracking?) {
        tracking ?: return
        when (tracking.type) {
            DiscoverTrackingEventType.HUM_COACH_VIDEO -> {
                discoverViewModel.trackHumCoachVideoClicked(tracking.params)
            }

            DiscoverTrackingEventType.CATEGORY -> {
                discoverViewModel.trackSessionCategoryClicked(tracking.params)
            }

            DiscoverTrackingEventType.TOP_NAVIGATION -> {
                discoverViewModel.trackTopNavigationBarClicked(tracking.params)
            }

            DiscoverTrackingEventType.PROGRAM_CLICKED -> {
                coachViewModel.trackProgramClicked(tracking.params)
            }

            DiscoverTrackingEventType.ADD_PROGRAM -> {
                coachViewModel.trackAddProgramClicked()
            }

            DiscoverTrackingEventType.SESSION_CLICKED -> {
                coachViewModel.trackSessionClicked(tracking.params)
            }

            DiscoverTrackingEventType.RECIPE -> {
                discoverViewModel.trackRecipeClicked(tracking.params)
            }

            DiscoverTrackingEventType.SESSION -> {
                discoverViewModel.trackSessionClicked(tracking.params)
            }

            DiscoverTrackingEventType.TEASER_CLICKED -> {
                discoverViewModel.trackTeaserClicked(tracking.params)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Called from updateMessagesIcon, so the refresh spinner stops once the unseen-message result
     * arrives, whether or not it holds data.
     */
    fun stopRefreshing() {
        view?.findViewById<CustomSwipeToRefresh>(DalneviaR.id.swipeToRefresh)?.isRefreshing = false
    }

    /**
     * Does nothing when the fragment is detached; both callbacks passed to the dialog are empty.
     */
    fun showAppReviewOptionSlider() {
        activity?.apply {
            commonUtils.showConfirmDialog(
                supportFragmentManager,
                {},
                {},
                true
            )
        }
    }

    /**
     * The dialog appears only when consumeExplanationHome returns true; this runs on every resume.
     */
    override fun showExplanationCard() {
        if (SharedPreferenceManagerImpl.consumeExplanationHome())
            (activity as? BaseActivity)?.showAlertDialog(
                phrase(this, R.string.explanation_home_info_android, "brightday"),
                phrase(this, R.string.explanation_home_title, "brightday"),
                positiveCallback = {}
            )
    }

    /**
     * Only configures the popup and its click handling; showing it happens later in
     * showDebugProgramList when the program list arrives. Because an ArrayAdapter's item id equals
     * its position, the check compares the picked row to currentSession - 1. For example, with
     * currentSession 3 the rows at ids 0 and 1 show the debug dialog. The row at id 2 opens the
     * overview with sessionNumber 2. A null currentSession gives a threshold of 0, so every row
     * opens the overview.
     */
    fun showProgramPopup(properties: ProgramCardProperties) {
        listPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                android.R.drawable.picture_frame
            )
        )
        listPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The anchor is null when the view is gone, and updateDebugPrograms then skips showing the
        // list.
        listPopupWindow.anchorView = view?.findViewById<Toolbar>(DalneviaR.id.toolbar)
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            if (id < (properties.currentSession?.let { (it - 1).toInt() } ?: 0))
                onDebugLowerOrderNumberClicked() else
                openSessionOverview(
                    properties.id ?: 0,
                    properties.index,
                    id.toInt(),
                    debugProgramItems[position].id
                )
            listPopupWindow.dismiss()
        }
    }

    private val discoverViewModel: DiscoverViewModel by viewModel<DiscoverViewModel>()
    private val coachViewModel: CoachViewModel by viewModel<CoachViewModel>()
    private val moduleViewModel by viewModels<DiscoverModuleViewModel>()

    private val commonUtils: CommonUtilsInterface by inject<CommonUtilsInterface>()


    /**
     * Kept in the same order as the popup labels, so a clicked position indexes straight into it.
     */
    private var debugProgramItems = ArrayList<DebugModeProgramsItem>()

    override fun initViews() {
        // A new popup is created each time the view is built, replacing the one from a previous
        // view.
        listPopupWindow = ListPopupWindow(requireContext(), null, R.attr.listPopupWindowStyle)

        // The snackbar appears only when re-verification is explicitly false and the stored flag
        // is set. Its OK action clears the flag, so it stops appearing on later views.
        if (discoverViewModel.emailReVerified == false && discoverViewModel.isStoredFlagSet) {
            val updatedMail: String = discoverViewModel.getEmail() ?: ""
            requireView().findViewById<ViewGroup>(DalneviaR.id.root).makeSnackbarWithMessage(
                HSnackbar.SnackbarType.CHECK,
                phrase(this, R.string.verify_new_email_address_android, updatedMail),
                R.string.ok_generic,
                {
                    discoverViewModel.setPreferenceFlag(isEnabled = false)
                    requireView().findViewById<ViewGroup>(DalneviaR.id.root).dismissSnackbar()
                }, length = -2, isDuration = true
            ).show()
        }

        // Both observers are bound to viewLifecycleOwner, so they end with the view rather than
        // the fragment.
        discoverViewModel.unseenMessages.observe(
            viewLifecycleOwner,
            { updateMessagesIcon(it) })
        coachViewModel.debugProgramsState.observe(
            viewLifecycleOwner,
            { updateDebugPrograms(it) })

        // With swiping disabled, the listener set below fires only if the control is enabled again
        // elsewhere.
        view?.findViewById<CustomSwipeToRefresh>(DalneviaR.id.swipeToRefresh)?.isEnabled = false
        view?.findViewById<CustomSwipeToRefresh>(DalneviaR.id.swipeToRefresh)?.setOnRefreshListener {
            onTry()
        }
        refreshDiscoverData()

        setupToolbar(
            requireView().findViewById(DalneviaR.id.toolbar)
        )
        // Disposing on the view tree lifecycle ties the composition to this fragment's view, not
        // to the fragment instance.
        val composeView = (view?.findViewById<ComposeView>(DalneviaR.id.composeView))
        composeView?.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView?.setContent {
            val discoverState = (moduleViewModel.discoverState.value)
            val isDebugMode = moduleViewModel.debugMode.value
            val index = moduleViewModel.selectedTabIndex.value
            // tabClick stores currentTab by taking DiscoverTab.values()[index]. This relies on the
            // enum order matching the tab order, and an index outside the enum throws. A program
            // click configures the popup before requesting the debug programs, so the anchor is
            // set when the result comes in.
            DiscoverComposable(
                discover = discoverState, navigation = navigation,
                localize = localize,
                tabSelectedIndex = index,
                tabClick = { topic, index ->
                    handleTracking(
                        DiscoverTracking(
                            DiscoverTrackingEventType.TOP_NAVIGATION,
                            listOf("id" to topic)
                        )
                    )
                    moduleViewModel.selectTab(topic, index)
                    currentTab = DiscoverTab.values()[index]
                },
                onTrackingEventOccurred = {
                    handleTracking(it)
                },
                debugMode = isDebugMode,
                onProgramClick = {
                    showProgramPopup(it)
                    coachViewModel.loadDebugPrograms(it.id ?: 0)
                }
            )
        }

        // app review function
        discoverViewModel.registerForAppReview()
        // Every emission shows the review slider, whatever value it carries.
        discoverViewModel.rateUsDrawerState.observe(viewLifecycleOwner, {
            this.showAppReviewOptionSlider()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the tab by ordinal, falling back to the current tab's ordinal when the key is
        // absent.
        savedInstanceState?.let { currentTab = DiscoverTab.values()[it.getInt("currentTab", currentTab.ordinal)] }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as an ordinal, so reordering DiscoverTab would restore a different tab.
        outState.putInt("currentTab", currentTab.ordinal)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, removing the refresh listener and the container's child views.
        view?.findViewById<CustomSwipeToRefresh>(
            DalneviaR.id.swipeToRefresh
        )?.setOnRefreshListener(null)
        view?.findViewById<CustomSwipeToRefresh>(DalneviaR.id.swipeToRefresh)?.removeAllViews()
    }

    /**
     * Copies the list into debugProgramItems and builds one label per item. For example, three
     * items give "1 of 3 (code)", "2 of 3 (code)" and "3 of 3 (code)", using each item's
     * shortCode. The adapter is reset and the popup is shown.
     */
    fun showDebugProgramList(list: ArrayList<DebugModeProgramsItem>) {
        debugProgramItems.clear()
        debugProgramItems.addAll(list)
        listPopupWindow.setAdapter(null)
        val labels = ArrayList<String>()
        // An empty list makes this range empty, so the popup is shown with no rows.
        for (i in 1..list.size) {
            labels.add("${i} of ${list.size} (${debugProgramItems[i - 1].shortCode})")
        }
        val adapter: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            R.layout.list_popup_window_item,
            labels
        )
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.show()
    }

    /**
     * The order is: send the stored device token, fetch the hashed activation code, then refresh
     * unseen messages through refreshProgramData.
     */
    fun refreshDiscoverData() {
        discoverViewModel.sendStoredDeviceToken()
        discoverViewModel.fetchHashedActivationCode()
        refreshProgramData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_message -> {
                discoverViewModel.trackMessagesIconClicked()
                startActivityWithDirection(
                    MessagesActivity.createIntent(requireContext()),
                    Direction.TOP, 5
                )
            }
        }
        // Returns false even after handling the messages item.
        return false
    }

    /**
     * Despite its name, this only requests the unseen-message count, whose result drives
     * updateMessagesIcon.
     */
    fun refreshProgramData() {
        discoverViewModel.fetchUnseenMessages()
    }

    override fun onResume() {
        super.onResume()
        showExplanationCard()
        // Reselecting currentTab each resume keeps the Compose tab in line with the saved or
        // restored tab.
        moduleViewModel.refreshDebugMode()
        moduleViewModel.selectTab(currentTab.identifier, currentTab.index)
    }

    private fun onDebugLowerOrderNumberClicked() {
        DrawingUtils.showMessageDialog(
            requireActivity(),
            phrase(this, R.string.debug_programme_dialogue_text),
            phrase(this, R.string.debug_programme_dialogue_title),
            phrase(this, R.string.got_it),
            {},
            cancelable = false,
            style = R.style.AlertDialogStyle
        )
    }

    /**
     * Does nothing when the fragment has no context. The arguments are passed to
     * createProgramIntent in a different order: index, context, cardId, programId, sessionNumber.
     */
    fun openSessionOverview(cardId: Int, index: Int, sessionNumber: Int, programId: Int) {
        context?.let {
            startActivityWithDirection(
                SessionOverviewActivity.createProgramIntent(
                    index,
                    it,
                    cardId,
                    programId,
                    sessionNumber
                ),
                Direction.LEFT,
                2
            )
        }
    }

    /**
     * A new non-cancelable dialog is made whenever none exists or the previous one is not showing.
     * Loading shows it, while Success and Error dismiss it. On Success the list is shown only when
     * contentList is non-null and showProgramPopup has already set an anchor.
     */
    fun updateDebugPrograms(state: ScreenState<DebugModePrograms>) {
        if (progressDialog == null || progressDialog?.isShowing == false){
            progressDialog = ProgressDialog(activity).apply {
                setCancelable(false)
            }
        }
        when (state) {
            is ScreenState.Success -> {
                progressDialog?.dismiss()
                state.data.contentList?.let { if (listPopupWindow.anchorView != null) showDebugProgramList(it) }
            }
            is ScreenState.Error -> {
                progressDialog?.dismiss()
            }
            ScreenState.Loading -> {
                progressDialog?.show()
            }
            else -> {}
        }
    }

    /**
     * A null response or a null notSeen counts as 0 and shows the plain chat icon. Any other
     * count, for example 4, shows the icon with the message badge.
     */
    private fun updateMessagesIcon(data: UnseenMessagesResponseData?) {
        stopRefreshing()

        val notifications = data?.notSeen ?: 0
        val icon = when (notifications == 0) {
            true -> R.drawable.icon_chat
            else -> R.drawable.icon_chat_message
        }

        activity?.let {
            menu?.findItem(R.id.action_message)?.icon = ContextCompat.getDrawable(it, icon)
        }
    }
}
