/*
 * Drives the biological-age screen by filling three LiveData holders: static info-page content
 * built from resources, age details loaded from a coroutine flow, and the user profile read from
 * the user data manager. getBAMDetails maps known backend error codes to screen states, and the
 * formatting and build methods turn a BAMDetails value into display strings, a message with an
 * image, and progress-bar data. Tracking calls and profile updates are RxJava subscriptions that
 * all go into one shared CompositeDisposable. Coroutine work runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package de.rennetra.dalnevia.bam.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.bam.model.BAMInfo
import de.rennetra.dalnevia.bam.model.BAMMessageDetails
import de.rennetra.dalnevia.bam.model.BAMProgressBar
import de.rennetra.dalnevia.bam.model.BAMState
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.bam.BAMInteractor
import de.rennetra.dalnevia.network.features.onboarding.OnBoardingInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.profile.model.UserProfile
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * Every collaborator is passed in through the constructor, so tests can swap any of them for
 * fakes.
 */
class BAMInfoViewModel(
    private val resourceManager: ResourceManagerInterface,
    private val userDataManager: UserDataManagerInterface,
    private val connectedWearableDataSource: ConnectedWearableDataSource,
    private val commonUtils: CommonUtilsInterface,
    private val bamInteractor: BAMInteractor,
    private val onBoardingInteractor: OnBoardingInteractorInterface,
    private val appConfig: AppConfig,
    private val trackerManager: TrackerManagerInterface
) : ViewModel() {
    /**
     * Holds static page content; it is set only by postBamInfo.
     */
    val bamInfoLiveData = MutableLiveData<BAMInfo>()
    /**
     * Holds either loaded details or a state-only BAMDetails from the error mapping in
     * getBAMDetails; it can be set to null for unmapped errors.
     */
    val bamDetailsLiveData = MutableLiveData<BAMDetails>()
    val userProfileLiveData = MutableLiveData<UserProfile>()
    private val disposables = CompositeDisposable()

    var currentStatus: String = ""

    /**
     * Recomputed on every read by passing the literal 2 to the common utils; nothing is cached.
     */
    val bamLabel: String?
        get() = commonUtils.formatNextDateOfWeekDay(2)

    /**
     * Read fresh from the user data manager on each access, so it reflects the latest setUser
     * call.
     */
    val currentUser: User?
        get() = userDataManager.get()

    val userIdentifier: String
        get() = userDataManager.getUserToken()

    /**
     * Queried on each access, so it can change between reads as wearables connect or disconnect.
     */
    val connectedDataSource: DataSource?
        get() = connectedWearableDataSource.get()

    /**
     * Number of yearly segments on the progress bar: it sets how many years back the labels start
     * and how many month offsets are produced.
     */
    private val segmentCount = 5

    var isBamSetupPending: Boolean = false

    /**
     * Refresh the current user profile data
     */
    fun refreshUserProfile(): UserProfile? {
        // Assigning value rather than posting updates the LiveData synchronously, so the returned
        // value is the one just set; it is null when there is no user or the user has no profile.
        userProfileLiveData.value = currentUser?.profile
        return userProfileLiveData.value
    }

    /**
     * Check if biological age feature is enabled
     */
    fun isBiologicAgeEnabled(): Boolean {
        val featureName = "biologicAge"
        // Calls isFeatureEnabled on the AppConfig type itself, not on the injected appConfig
        // instance.
        return AppConfig.isFeatureEnabled(featureName)
    }

    /**
     * Setup biological age information asynchronously using coroutines
     */
    fun setupBAMInfo() {
        // When the feature is off, no coroutine is launched at all.
        if (isBiologicAgeEnabled()) {
            viewModelScope.launch {
                // The empty catch swallows any failure and the empty collect discards every
                // emission, so the flow runs only for whatever side effects the interactor
                // performs.
                bamInteractor.setupBAMInfo().catch { }.collect { }
            }
        }
    }

    /*************************************************************************
     *
     * Tracking methods
     *
     *************************************************************************/

    /**
     * Track the Connect Tracker event
     */
    fun trackConnectTrackerEvent() {
        // Each track call returns a disposable, which is kept in the shared composite alongside
        // the profile-update subscription.
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HUM_BAM_CONNECT_TRACKER.eventName)
        )
    }

    /**
     * Track the Data Submit event
     */
    fun trackDataSubmitEvent() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HUM_BAM_DATA_SUBMIT.eventName)
        )
    }

    /**
     * Track the BAM Setup event
     */
    fun trackSetupEvent() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HUM_BAM_SETUP.eventName)
        )
    }

    /**
     * Track when BAM Setup is complete
     */
    fun trackSetupCompleteEvent() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HUM_BAM_SETUP_COMPLETE.eventName)
        )
    }

    /**
     * Track the BAM event with status
     */
    fun trackBamEvent(status: String) {
        // The status is sent as a single "status" parameter; trackBamInfoEvent below does the same
        // under a different event name.
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HUM_BAM.eventName,
                BIParameter(
                    paramsPair = listOf("status" to status)
                )
            )
        )
    }

    /**
     * Track the BAM Info event with status
     */
    fun trackBamInfoEvent(status: String) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HUM_BAM_INFO.eventName,
                BIParameter(
                    paramsPair = listOf("status" to status)
                )
            )
        )
    }

    /**
     * Update user profile data and copy it to the stored user on success
     */
    fun updateUserProfile(profile: UserProfile) {
        // The local user is changed only after the remote update succeeds; on error, the stored
        // user keeps its old values.
        disposables.add(
            onBoardingInteractor.updateUserProfile(profile).subscribe(
                {
                    applyProfileToUser(profile)
                },
                {
                    // errors are ignored
                },
            )
        )
    }

    private fun applyProfileToUser(profile: UserProfile) {
        // Does nothing if no user is stored. If the user exists but has no profile, every field
        // assignment is skipped through the safe calls, yet setUser is still called with the
        // unchanged user.
        userDataManager.get()?.let { user ->
            user.profile?.birthday = profile.birthday
            user.profile?.gender = profile.gender
            user.profile?.height = profile.height
            user.profile?.weight = profile.weight
            // Only these seven fields are copied; any other profile fields on the stored user stay
            // as they were.
            user.profile?.cookieTrackingOptIn = profile.cookieTrackingOptIn
            user.profile?.crashTrackingOptIn = profile.crashTrackingOptIn
            user.profile?.userProfileTrackingOptIn = profile.userProfileTrackingOptIn
            userDataManager.setUser(user)
        }
    }

    // ---------------------- Data Processing Methods ----------------------

    /**
     * Format biological age as string
     */
    fun formatBiologicAge(bamDetails: BAMDetails): String {
        // A zero month picks the years-only string: 42 years and 0 months formats with one
        // argument, while 42 years and 3 months uses the two-argument year-and-month string.
        return if (bamDetails.biologicAgeMonth == 0)
            resourceManager.getFormattedString(
                R.string.bam_age_years_android,
                bamDetails.biologicAgeYear
            )
        else resourceManager.getFormattedString(
            R.string.bam_age_years_month_android,
            bamDetails.biologicAgeYear,
            bamDetails.biologicAgeMonth
        )
    }

    /**
     * Load BAM details information
     */
    fun getBAMDetails() {
        // viewModelScope runs on the main dispatcher, so setting LiveData value inside collect and
        // catch is allowed.
        viewModelScope.launch {
            bamInteractor
                .getBAMDetails()
                .catch { e ->
                    val dalneviaError = HThrowable(e)
                    // Only the three BAM error codes map to a screen state; any other error yields
                    // null.
                    val data = when (dalneviaError.errorCode) {
                        HThrowable.ErrorCode.BAM_001 -> BAMState.NO_STEPS
                        HThrowable.ErrorCode.BAM_002 -> BAMState.ONBOARDING
                        HThrowable.ErrorCode.BAM_003 -> BAMState.OUTDATED
                        else -> null
                    }
                    // For a mapped code, the details hold only the state, for example BAM_001
                    // gives BAMDetails.withState(NO_STEPS).
                    val bamDetailsData = data?.let { bamDetailData ->
                        BAMDetails.withState(
                            bamDetailData
                        )
                    }
                    // For an unmapped error, this sets null, so observers must handle a null
                    // value.
                    bamDetailsLiveData.value = bamDetailsData
                }
                .collect { bamDetails: BAMDetails ->
                    bamDetailsLiveData.value = bamDetails
                }
        }
    }

    /**
     * Post BAM info to live data
     */
    fun postBamInfo() {
        // Built entirely from local string and drawable resources, with no network call.
        bamInfoLiveData.value =
            BAMInfo(
                titleImageResourceID = R.drawable.ic_bam_info_onboarding,
                title1 = resourceManager.getString(R.string.bam_info_headline),
                description1 = resourceManager.getString(R.string.bam_info_descr),
                poweredByImageResourceID = R.drawable.ic_powered_by,
                infoBoxHeaderTitle = resourceManager.getString(R.string.bam_infobox_headline),
                infoBoxUserImageResourceID = R.drawable.ic_bam_user_info,
                infoBoxTitle1 = resourceManager.getString(R.string.bam_infobox_title1),
                infoBoxDescription1 = resourceManager.getString(R.string.bam_infobox_descr1),
                infoBoxStepsImageResourceID = R.drawable.ic_bam_steps,
                infoBoxTitle2 = resourceManager.getString(R.string.bam_infobox_title2),
                infoBoxDescription2 = resourceManager.getString(R.string.bam_infobox_descr2),

                question1 = resourceManager.getString(R.string.bam_info_title1),
                answer1 = resourceManager.getString(R.string.bam_info_descr1),
                question2 = resourceManager.getString(R.string.bam_info_title2),
                answer2 = resourceManager.getString(R.string.bam_info_descr2),
                question3 = resourceManager.getString(R.string.bam_info_title3),
                answer3 = resourceManager.getString(R.string.bam_info_descr3),

                )
    }

    /**
     * Calculate and build BAM message details based on age difference
     */
    fun buildMessageDetails(bamDetails: BAMDetails): BAMMessageDetails {
        // Combines the difference into total months, for example 2 years 6 months gives 30.
        val yourAgeDifference =
            bamDetails.differentAgeYear * 12 + bamDetails.differentAgeMonth
        // Zero difference selects the msg4 texts with the ic_msg_poor image.
        return if (yourAgeDifference == 0) {
            BAMMessageDetails(
                resourceManager.getFormattedString(R.string.bam_msg4_general),
                resourceManager.getFormattedString(R.string.bam_msg4_caption),
                R.drawable.ic_msg_poor
            )
        } else if (yourAgeDifference < 30) {
            // For example, 0 years 5 months uses the month-only msg3 string.
            if (bamDetails.differentAgeYear == 0) {
                BAMMessageDetails(
                    resourceManager.getFormattedString(
                        R.string.bam_msg3_month_android, bamDetails.differentAgeMonth
                    ),
                    resourceManager.getFormattedString(R.string.bam_msg3_caption),
                    R.drawable.ic_msg_good
                )
            } else if (bamDetails.differentAgeMonth == 0) {
                // For example, 2 years 0 months (24) uses the year-only msg3 string.
                BAMMessageDetails(
                    resourceManager.getFormattedString(
                        R.string.bam_msg3_year_android, bamDetails.differentAgeYear
                    ),
                    resourceManager.getFormattedString(R.string.bam_msg3_caption),
                    R.drawable.ic_msg_good
                )
            } else {
                BAMMessageDetails(
                    resourceManager.getFormattedString(
                        R.string.bam_msg3_year_month_android, bamDetails.differentAgeYear, bamDetails.differentAgeMonth
                    ),
                    resourceManager.getFormattedString(R.string.bam_msg3_caption),

                    R.drawable.ic_msg_good
                )
            }
        } else if (yourAgeDifference in 30..59) {
            if (bamDetails.differentAgeMonth == 0) {
                BAMMessageDetails(
                    resourceManager.getFormattedString(
                        R.string.bam_msg2_year_android, bamDetails.differentAgeYear
                    ),
                    resourceManager.getFormattedString(R.string.bam_msg2_caption),
                    R.drawable.ic_msg_great
                )
            } else {
                BAMMessageDetails(
                    resourceManager.getFormattedString(
                        R.string.bam_msg2_year_month_android, bamDetails.differentAgeYear, bamDetails.differentAgeMonth
                    ),
                    resourceManager.getFormattedString(R.string.bam_msg2_caption),

                    R.drawable.ic_msg_great
                )
            }
        } else {
            if (bamDetails.differentAgeMonth == 0) {
                BAMMessageDetails(
                    resourceManager.getFormattedString(
                        R.string.bam_msg1_year_android, bamDetails.differentAgeYear
                    ),
                    resourceManager.getFormattedString(R.string.bam_msg1_caption),

                    R.drawable.ic_msg_amazing
                )
            } else {
                BAMMessageDetails(
                    resourceManager.getFormattedString(
                        R.string.bam_msg1_year_month_android, bamDetails.differentAgeYear, bamDetails.differentAgeMonth
                    ),
                    resourceManager.getFormattedString(R.string.bam_msg1_caption),


                    R.drawable.ic_msg_amazing
                )
            }
        }
    }

    /**
     * Build progress bar details based on age differences
     */
    fun buildProgressBar(bamDetails: BAMDetails): BAMProgressBar {
        // The label range covers the segmentCount years before the chronological age, for example
        // age 40 gives a start of 35.
        val startAge = bamDetails.chronologicalAge().years - segmentCount
        val endAge = bamDetails.chronologicalAge().years
        val yourAgeDifference = bamDetails.differentAgeYear * 12 + bamDetails.differentAgeMonth
        // Position counts down from 60 by the total months of difference, for example 18 months
        // gives 42, and it turns negative once the difference passes 60.
        val pos = 60 - yourAgeDifference


        // A position of 45 or more, meaning a difference of 15 months or less, picks the yellow
        // oval; 42 from an 18-month difference picks the green one.
        return BAMProgressBar(
            currentProgress = pos,
            markerLabels = buildRangeLabels(startAge, endAge),
            markers = buildMonthOffsets(bamDetails.differentAgeMonth, bamDetails.biologicAgeMonth),
            statusDrawable = if (pos >= 45) R.drawable.yellow_oval_shape else R.drawable.green_oval_shape,
        )
    }

    /**
     * until excludes endAge, so 35 and 40 give "35" through "39". It returns an empty list when
     * startAge is not below endAge.
     */
    fun buildRangeLabels(startAge: Int, endAge: Int): List<String> =
        (startAge until endAge).map { it.toString() }

    /**
     * Always returns segmentCount offsets spaced 12 apart.
     */
    fun buildMonthOffsets(
        differentAgeMonth: Int, biologicAgeMonth: Int
    ): List<Int> {
        // For example, differentAgeMonth 3 and biologicAgeMonth 4 give a start of 5, so the
        // offsets are 5, 17, 29, 41 and 53; the start can be negative when the months sum past 12.
        var startOffset = 12 - (differentAgeMonth + biologicAgeMonth)
        return (1..segmentCount).map {
            // The current offset is captured before the increment, so the first entry is
            // startOffset itself.
            val curOffset = startOffset
            startOffset += 12
            curOffset
        }
    }

    /**
     * Uses the same year and month case split as formatBiologicAge but applied to the difference.
     * When both parts are zero, it reuses the msg4 general text that buildMessageDetails shows for
     * zero difference.
     */
    fun formatAgeDifference(bamDetails: BAMDetails): String {
        return if (bamDetails.differentAgeMonth == 0 && bamDetails.differentAgeYear == 0)
            resourceManager.getFormattedString(R.string.bam_msg4_general)
        else if (bamDetails.differentAgeYear == 0)
            resourceManager.getFormattedString(
                R.string.bam_agedifference_month_android,
                bamDetails.differentAgeMonth
            )
        else if (bamDetails.differentAgeMonth == 0)
            resourceManager.getFormattedString(
                R.string.bam_agedifference_year_android,
                bamDetails.differentAgeYear
            )
        else
            resourceManager.getFormattedString(
                R.string.bam_agedifference_year_month_android,
                bamDetails.differentAgeYear,
                bamDetails.differentAgeMonth
            )
    }

    companion object
}
