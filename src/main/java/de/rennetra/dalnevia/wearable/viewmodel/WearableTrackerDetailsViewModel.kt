/*
 * Supplies the data-source details screen. loadDetails records the selected source and publishes
 * one WearableDetailsUIData through uiData, with a fixed title and image, four numbered tips and
 * the texts for the learn-more and support sections. onEvent turns the two UI clicks into one-shot
 * SingleLiveEvent emissions. The contact-support emission carries the type name of the source last
 * given to loadDetails, or an empty string if loadDetails has not run yet. The learn-more click
 * also sends an analytics event, whose returned handle is kept in the inherited disposables.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.QuestionAnswer
import de.rennetra.dalnevia.wearable.model.WearableDetailsUIData
import de.rennetra.dalnevia.wearable.model.WearableTrackerDetailsUIEvents

class WearableTrackerDetailsViewModel(
    val resourceManager: ResourceManagerInterface,
    val trackerManager: TrackerManagerInterface
): BaseViewModel() {

    /**
     * Private writable backing for uiData; observers read it only through the LiveData type.
     */
    private val mutableUiData = MutableLiveData<WearableDetailsUIData>()
    var uiData: LiveData<WearableDetailsUIData> = mutableUiData
    /**
     * Null until loadDetails runs; each later call replaces it.
     */
    private var selectedSource: DataSource? = null
    /**
     * Emits the selected source's type name, or "" when no source is selected.
     */
    var contactSupportEvent: SingleLiveEvent<String> = SingleLiveEvent()
    var learnMoreEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * The handle returned by track is added to disposables instead of being dropped.
     */
    private fun logLearnMoreEvent() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumLearnMoreSmartphone.eventName
            )
        )
    }

    fun onEvent(event: WearableTrackerDetailsUIEvents) {
        when(event) {
            is WearableTrackerDetailsUIEvents.OnCLickedContactSupport -> contactSupportEvent.setValue( selectedSource?.typeName ?: "")
            is WearableTrackerDetailsUIEvents.OnCLickedLearnMore -> {
                // The view is signalled first, and the analytics event is sent afterwards.
                learnMoreEvent.setValue(true)
                logLearnMoreEvent()
            }
        }
    }

    /**
     * Each tip pairs a numbered icon with a title and description, and the icon number matches the
     * tip's position in the list built by loadDetails.
     */
    private fun getOpenAppQuestion(): QuestionAnswer {
        return QuestionAnswer(
            image = R.drawable.ic_number_one,
            question = resourceManager.getFormattedString(R.string.open_app_regularly_title_android),
            answer = resourceManager.getFormattedString(R.string.open_app_regularly_descr_android)
        )
    }
    private fun getKeepChargedQuestion(): QuestionAnswer {
        return QuestionAnswer(
            image = R.drawable.ic_number_two,
            question = resourceManager.getFormattedString(R.string.keep_devices_charged_title_android),
            answer = resourceManager.getFormattedString(R.string.keep_devices_charged_descr_android)
        )
    }
    /**
     * Only this tip's description is formatted with an argument, the fixed literal.
     */
    private fun getPatienceQuestion(): QuestionAnswer {
        return QuestionAnswer(
            image = R.drawable.ic_number_three,
            question = resourceManager.getFormattedString(R.string.have_patience_title_android),
            answer = resourceManager.getFormattedString(
                R.string.have_patience_descr_android,
                "active365"
            )
        )
    }
    private fun getSwitchQuestion(): QuestionAnswer {
        return QuestionAnswer(
            image = R.drawable.ic_number_four,
            question = resourceManager.getFormattedString(R.string.consider_switch_title_android),
            answer = resourceManager.getFormattedString(R.string.consider_switch_descr_android)
        )
    }

    /**
     * The title image is always the Google Fit icon whatever dataSource is passed, so dataSource
     * affects only the later contact-support value. Each call rebuilds every string and replaces
     * the whole UI data.
     */
    fun loadDetails(dataSource: DataSource) {
        this.selectedSource = dataSource
        mutableUiData.setValue(
            WearableDetailsUIData(
                titleImage = R.drawable.ic_google_fit,
                title = resourceManager.getFormattedString(R.string.keep_data_uptodate_smartphone),
                questionsAnswers = listOf(
                    getOpenAppQuestion(),
                    getKeepChargedQuestion(),
                    getPatienceQuestion(),
                    getSwitchQuestion()
                ),
                learMoreTitle = resourceManager.getFormattedString(R.string.more_questions_activity_tracking),
                learnMoreButtonTitle = resourceManager.getFormattedString(R.string.learn_more),
                contactSupportTitle = resourceManager.getFormattedString(R.string.tracker_problem_support),
                contactSupportButtonTitle = resourceManager.getFormattedString(R.string.contact_support)
            )
        )
    }
}
