/*
 * Builds the static content of a fitness wearable detail screen and turns that screen's clicks
 * into one-shot events. loadDataSource must run first. It remembers the chosen DataSource and
 * posts a FitnessWearableDetailsUIData whose texts all come from ResourceManagerInterface,
 * including five numbered question and answer items from the buildQuestion methods. onEvent later
 * reads the remembered source for the contact support event, tracks an analytics event before
 * firing the learn more event, and fires the visit event directly.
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
import de.rennetra.dalnevia.wearable.model.FitnessWearableDetailsUIData
import de.rennetra.dalnevia.wearable.model.FitnessWearableTrackerDetailsUIEvents
import de.rennetra.dalnevia.wearable.model.QuestionAnswer

class FitnessWearableDetailsViewModel(private val resourceManagerInterface: ResourceManagerInterface,private val trackerManagerInterface: TrackerManagerInterface) :
    BaseViewModel() {
    /**
     * Written only by loadDataSource and exposed read-only through uiData, so it stays null until
     * the first load.
     */
    private val uiDataLiveData = MutableLiveData<FitnessWearableDetailsUIData?>()
    var uiData: LiveData<FitnessWearableDetailsUIData?>  = uiDataLiveData
        private set
    /**
     * Carries the selected source's typeName, or an empty string when no source has been loaded
     * yet or its typeName is null.
     */
    var contactSupportEvent = SingleLiveEvent<String>()
        private set
    var visitGoogleEvent = SingleLiveEvent<Boolean>()
        private set
    var learnMoreEvent = SingleLiveEvent<Boolean>()
        private set

    /**
     * Set only by loadDataSource and read only by the contact support branch of onEvent.
     */
    private var selectedDataSource: DataSource? = null

    /**
     * The subscription returned by track is added to disposables, which comes from BaseViewModel.
     */
    private fun trackLearnMoreClicked(){
        disposables.add(
        trackerManagerInterface.track(
            FirebaseEventNameEnum.HumLearnMoreFitnessWearable.eventName
        ))
    }
    fun onEvent(event: FitnessWearableTrackerDetailsUIEvents) {
        event.apply {
            when (this) {
                is FitnessWearableTrackerDetailsUIEvents.OnCLickedContactSupport -> {
                   contactSupportEvent.setValue(selectedDataSource?.typeName.orEmpty())
                }

                is FitnessWearableTrackerDetailsUIEvents.OnCLickedLearnMore -> {
                    // Learn more is the only one of the three clicks here that sends an analytics
                    // event.
                    trackLearnMoreClicked()
                   learnMoreEvent.setValue(true)
                }
                is FitnessWearableTrackerDetailsUIEvents.OnClickedVisitGoogle -> {
                   visitGoogleEvent.setValue(true)
                }
            }
        }
    }

    /**
     * Each buildQuestion method pairs a numbered icon with a title string and a description
     * string, and loadDataSource calls all five in order one to five.
     */
    fun buildQuestionOne() = QuestionAnswer(
        image = R.drawable.ic_number_one,
        question = resourceManagerInterface.getFormattedString(R.string.wearable_app_connected_googlefit_title),
        answer = resourceManagerInterface.getFormattedString(R.string.wearable_app_connected_googlefit_descr)

    )
    fun buildQuestionTwo() = QuestionAnswer(
        image = R.drawable.ic_number_two,
        question = resourceManagerInterface.getFormattedString(R.string.open_app_regularly_title_android),
        answer = resourceManagerInterface.getFormattedString(R.string.open_app_regularly_descr_android)
    )

    fun buildQuestionThree() = QuestionAnswer(
        image = R.drawable.ic_number_three,
        question = resourceManagerInterface.getFormattedString(R.string.keep_devices_charged_title_android),
        answer = resourceManagerInterface.getFormattedString(R.string.keep_devices_charged_descr_android)
    )


    /**
     * Unlike the other answers, this one passes "active365" as a format argument to its string.
     */
    fun buildQuestionFour() = QuestionAnswer(
        image = R.drawable.ic_number_four,
        question = resourceManagerInterface.getFormattedString(R.string.have_patience_title_android),
        answer = resourceManagerInterface.getFormattedString(R.string.have_patience_descr_android,"active365")
    )
    fun buildQuestionFive() = QuestionAnswer(
        image = R.drawable.ic_number_five,
        question = resourceManagerInterface.getFormattedString(R.string.consider_switch_title_android),
        answer = resourceManagerInterface.getFormattedString(R.string.consider_switch_descr_android)
    )

    /**
     * Calling this again with another source replaces both the remembered source and the posted
     * data. The texts themselves do not depend on the source, and only the contact support event
     * does.
     */
    fun loadDataSource(dataSource: DataSource) {
        this.selectedDataSource = dataSource
        val header = resourceManagerInterface.getFormattedString(R.string.keep_data_uptodate_fitness_wearable)
        // The questions list keeps the five items in order one to five.
        val data = FitnessWearableDetailsUIData(titleImage = R.drawable.ic_wearable_list,
            title = header,
            questionsAndAnswers = listOf(buildQuestionOne(), buildQuestionTwo(), buildQuestionThree(), buildQuestionFour(),buildQuestionFive()),
            visitGoogleToLeanMore = resourceManagerInterface.getFormattedString(R.string.visit_provider_android),
            learMoreTitle = resourceManagerInterface.getFormattedString(
                R.string.more_questions_activity_tracking
            ),
            learnMoreButtonTitle = resourceManagerInterface.getFormattedString(
                R.string.learn_more
               ),
            contactSupportTitle = resourceManagerInterface.getFormattedString(R.string.tracker_problem_support),
            contactSupportButtonTitle = resourceManagerInterface.getFormattedString(R.string.contact_support)

        )
        // setValue replaces any data posted by an earlier call.
        uiDataLiveData.setValue(data)
    }

}
