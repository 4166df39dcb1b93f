/*
 * Holds the state of the screen for one connected wearable data source and turns taps on that
 * screen into tracking calls, package actions and one-shot events. updateDataSource stores the
 * source and builds every section of ConnectedWearableUIData from string resources, then publishes
 * the result through uiData. onEvent is the single entry point for screen actions. Every handler
 * reads the stored dataSource when it runs, so updateDataSource should be called first. Until
 * then, the type name is null and the store link falls back to an empty string.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.components.buttons.ButtonTextColorType
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.utils.PackageManagerInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.model.DataSource

class ConnectedWearableStatusViewModel(
    private val resourceManagerInterface: ResourceManagerInterface,
    private val packageManagerInterface: PackageManagerInterface,
    private val trackerManagerInterface: TrackerManagerInterface,
) : BaseViewModel() {

    /**
     * Assigned only in updateDataSource. While it is null, the status and support events emit
     * null, disconnect emits null, and the builders substitute empty strings.
     */
    private var dataSource: DataSource? = null

    /**
     * Compared with exact, case-sensitive equality in createOthersUIData to hide the check-status
     * entry for that one type name.
     */
    private val misfitTypeName = "Misfit"

    /**
     * Only updateDataSource writes this backing field. Observers see it through the read-only
     * uiData.
     */
    private val mutableUiData = MutableLiveData<ConnectedWearableUIData>()
    var uiData: LiveData<ConnectedWearableUIData> = mutableUiData
        private set

    /**
     * The status and support events carry the source's typeName, or null when no source is set.
     * The screen consumes each value once.
     */
    var checkStatusEvent = SingleLiveEvent<String>()
        private set
    var contactSupportEvent = SingleLiveEvent<String>()
        private set
    /**
     * Carries the whole source object rather than its name, so the receiver gets everything it
     * needs to disconnect.
     */
    var disconnectEvent = SingleLiveEvent<DataSource?>()
        private set
    var learnMoreEvent = SingleLiveEvent<String>()
        private set

    /**
     * The field must be assigned before the builders run, because three of them read
     * this.dataSource instead of taking arguments. Each call rebuilds all four sections and
     * replaces the LiveData value, so it runs on the main thread as LiveData.setValue requires.
     */
    fun updateDataSource(dataSource: DataSource) {
        this.dataSource = dataSource
        // Null typeName and imagePath become "", so a source without a name gets an info card with
        // an empty medium title.
        val data = ConnectedWearableUIData(
            createInfoCardProperties(dataSource.typeName ?: "", dataSource.imagePath ?: ""),
            createConnectionFlowData(),
            createDataNotUpToDate(),
            createOthersUIData()
        )
        mutableUiData.setValue(data)
    }

    /**
     * Resolved freshly on each learn-more tap and sent as the event payload.
     */
    private fun getMoreQuestionsText(): String =
        resourceManagerInterface.getFormattedString(R.string.more_questions_activity_tracking_button)


    private fun trackContactSupport() {
        // Tracking calls are added to disposables so they end with this view model.
        disposables.add(
            trackerManagerInterface.track(FirebaseEventNameEnum.HumTrackerContactSupport.eventName)
        )
    }

    /**
     * Follows the same disposable pattern as trackContactSupport.
     */
    private fun trackLearnMore() {
        disposables.add(
            trackerManagerInterface.track(FirebaseEventNameEnum.HumLearnMoreAboutTracking.eventName)
        )
    }

    private fun trackCheckStatus() {
        disposables.add(
            trackerManagerInterface.track(FirebaseEventNameEnum.HumCheckTrackerStatus.eventName)
        )
    }

    private fun trackOpenTrackerApp() {
        disposables.add(
            trackerManagerInterface.track(FirebaseEventNameEnum.HumOpenTrackerApp.eventName)
        )
    }

    /**
     * Every branch except disconnect logs its tracking event before acting.
     */
    fun onEvent(event: ConnectedWearableTrackerScreenUIEvents) {
        when (event) {
            is ConnectedWearableTrackerScreenUIEvents.OnCLickedOpenWearableApp -> {
                trackOpenTrackerApp()
                // If there is no source, the link passed is "". When the package name comes back
                // null, the let block is skipped and nothing opens, although the tracking call has
                // already been made.
                val packageName = packageManagerInterface.getPackageNameFromStoreLink(
                    dataSource?.playStoreLink ?: ""
                )
                // Installed packages go to launchPackage, others to openStorePage.
                packageName?.let {
                    if (!packageManagerInterface.isPackageInstalled(it)) {
                        packageManagerInterface.openStorePage(it)
                    } else {
                        packageManagerInterface.launchPackage(it)
                    }
                }
            }
            is ConnectedWearableTrackerScreenUIEvents.OnCLickedCheckWearableAppStatus -> {
                trackCheckStatus()
                // Emits null if updateDataSource has not run yet.
                checkStatusEvent.setValue(dataSource?.typeName)
            }
            is ConnectedWearableTrackerScreenUIEvents.OnClickedContactSupport -> {
                trackContactSupport()
                contactSupportEvent.setValue(dataSource?.typeName)
            }
            is ConnectedWearableTrackerScreenUIEvents.OnClickedDisconnect -> {
                // This is the only branch without a tracking call. It is reached both from the
                // screen and from the info card's link button.
                disconnectEvent.setValue(dataSource)
            }
            is ConnectedWearableTrackerScreenUIEvents.OnClickedLearnMore -> {
                trackLearnMore()
                // Unlike the other events, the payload is a resolved string rather than the
                // source's name.
                learnMoreEvent.setValue(getMoreQuestionsText())
            }
        }
    }

    /**
     * Builds three question-and-answer pairs plus a title and a button label. Most of these take
     * the current typeName as the first format argument.
     */
    private fun createDataNotUpToDate(): DataNotUpToDate {
        val typeName = dataSource?.typeName ?: ""
        val title =
            resourceManagerInterface.getFormattedString(R.string.data_not_uptodate)
        val faq_1_question = resourceManagerInterface.getFormattedString(
            R.string.wearable_app_connected_title_android,
            typeName
        )
        val faq_1_answer = resourceManagerInterface.getFormattedString(
            R.string.wearable_app_connected_descr_android,
            typeName
        )
        val faq_2_question =
            resourceManagerInterface.getFormattedString(
                R.string.wearable_app_synchronise_title_android,
                typeName
            )
        // The fixed literal is the second format argument, after typeName. The third answer and
        // createOthersUIData use the same argument order.
        val faq_2_answer =
            resourceManagerInterface.getFormattedString(
                R.string.wearable_app_synchronise_descr_android,
                typeName,
                "Fitora"
            )
        val faq_3_question =
            resourceManagerInterface.getFormattedString(R.string.have_patience_wearable_title_android)
        // This uses the same resource and arguments as trackerSyncedIssuesDescr in
        // createOthersUIData, so both texts match.
        val faq_3_answer =
            resourceManagerInterface.getFormattedString(
                R.string.tracker_synced_issues_descr_android,
                typeName,
                "Fitora"
            )
        val buttonTitle =
            resourceManagerInterface.getFormattedString(R.string.open_wearable_app_android, typeName)

        return DataNotUpToDate(
            title,
            faq_1_question,
            faq_1_answer,
            faq_2_question,
            faq_2_answer,
            faq_3_question,
            faq_3_answer,
            buttonTitle
        )
    }

    /**
     * Takes its values as parameters instead of reading the field, unlike the other builders.
     */
    private fun createInfoCardProperties(typeName: String, imagePath: String): InfoCardProperties {
        val automaticUpdatesMultipleTimesText =
            resourceManagerInterface.getFormattedString(R.string.automatic_updates_mutiple_times)
        val disconnectText =
            resourceManagerInterface.getFormattedString(R.string.disconnect_generic)
        return InfoCardProperties(
            modifier = Modifier,
            mediumTitle = typeName,
            subTitle = automaticUpdatesMultipleTimesText,
            linkButtonTitle = disconnectText,
            linkButtonTextColor = ButtonTextColorType.ERROR,
            largeImagePath = imagePath,
            onLinkButtonClicked = {
                onEvent(
                    ConnectedWearableTrackerScreenUIEvents.OnClickedDisconnect
                )
            },
        )
    }

    /**
     * This is the only public builder. Called before updateDataSource, it formats with an empty
     * typeName and reports the status entry as visible.
     */
    fun createOthersUIData(): ConnectedTrackersOthersUIData {
        val typeName = dataSource?.typeName ?: ""
        val trackerSyncedIssuesTitle =
            resourceManagerInterface.getFormattedString(R.string.tracker_synced_issues)
        val trackerSyncedIssuesDescr =
            resourceManagerInterface.getFormattedString(
                R.string.tracker_synced_issues_descr_android,
                typeName,
                "Fitora"
            )
        val checkTrackerStatusAndroid = resourceManagerInterface.getFormattedString(
            R.string.check_status_tracker_android,
            typeName
        )
        val moreQuestionsActivityTracking =
            resourceManagerInterface.getFormattedString(R.string.more_questions_activity_tracking)
        val learnMore = resourceManagerInterface.getFormattedString(R.string.learn_more)
        val trackerProblemSupportTitle =
            resourceManagerInterface.getFormattedString(R.string.tracker_problem_support)
        val contactSupport =
            resourceManagerInterface.getFormattedString(R.string.contact_support)

        // Example: with typeName null, null != the literal evaluates to true, so the entry stays
        // visible. It is hidden only when typeName equals misfitTypeName exactly.
        val isCheckWearableStatusVisible = dataSource?.typeName != misfitTypeName

        return ConnectedTrackersOthersUIData(
            trackerSyncedIssuesTitle,
            trackerSyncedIssuesDescr,
            checkTrackerStatusAndroid,
            moreQuestionsActivityTracking,
            learnMore,
            trackerProblemSupportTitle,
            contactSupport,
            isCheckWearableStatusVisible
        )
    }

    /**
     * wearableImage, dalneviaImage and arrowImage are drawable ids, trackerImagePath the source's
     * image path, empty when unset.
     */
    private fun createConnectionFlowData(): TrackerConnectionFlowUIData {
        // The fixed literal is the only format argument, so this title does not depend on the data
        // source.
        val activityMonitorFlowTitle = resourceManagerInterface.getFormattedString(
            R.string.how_your_data_comes_android,
            "Fitora"
        )
        // Only trackerImagePath comes from the source. The three images are constant drawables.
        return TrackerConnectionFlowUIData(
            title = activityMonitorFlowTitle,
            wearableImage = R.drawable.ic_wearable_data_flow,
            trackerImagePath = dataSource?.imagePath ?: "",
            dalneviaImage = R.drawable.logo_color,
            arrowImage = R.drawable.ic_arrow_wearable
        )
    }
}
