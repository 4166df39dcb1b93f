/*
 * Loads one subcategory's details through the progress interactor and publishes the outcome in
 * screenState: Loading when the request is subscribed, then Success or Error. Callers must set
 * subcategoryId before calling loadDetails, because it starts at -1 and is passed on unchanged.
 * The class also turns survey entries into FAQ question items and sends a program-click analytics
 * event. Each subscription is kept in disposables.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.model.SubcategoryDetails
import de.rennetra.dalnevia.utils.FAQAdapter
import de.rennetra.dalnevia.utils.ScreenState

class SubcategoryDetailsViewModel(
    private val interactor: ProgressInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    var subcategoryId = -1

    val screenState = MutableLiveData<ScreenState<SubcategoryDetails>>()

    private fun onLoadStarted() {
        screenState.value = ScreenState.Loading
    }

    private fun onLoadSucceeded(details: SubcategoryDetails) {
        screenState.value = ScreenState.Success(details)
    }

    private fun onLoadFailed(e: Throwable) {
        // A throwable with no localized message still produces an Error state, carrying an empty
        // string instead of null.
        screenState.value = ScreenState.Error(e.localizedMessage ?: "")
    }

    fun trackProgramClick(programId: Int) {
        // The event carries the program id as text and a fixed section of "other". The first
        // BIParameter argument is null.
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumProgramClick.eventName,
                BIParameter(
                    null, listOf(
                        "program_id" to programId.toString(),
                        "section" to "other"
                    )
                )
            )
        )
    }

    fun toQuestionItems(data: List<Survey>): List<FAQAdapter.QuestionItem> {
        // Each survey becomes a question paired with the text of its last answer. A survey with no
        // answers gets an empty answer.
        return data.map { FAQAdapter.QuestionItem(it.question.text, it.answers.lastOrNull()?.text ?: "") }
    }


    fun loadDetails() {
        disposables.add(
            interactor.getSubcategoryDetails(subcategoryId)
                .doOnSubscribe { onLoadStarted() }
                .subscribe({
                    onLoadSucceeded(it)
                }, {
                    onLoadFailed(it)
                }))
    }
}
