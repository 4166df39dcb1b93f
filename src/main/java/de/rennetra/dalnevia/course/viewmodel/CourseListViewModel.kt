/*
 * Pages through the course list. loadCourses asks the interactor for one page, onListLoaded folds
 * it into currentList and publishes it, and hasMorePages compares the stored page number with the
 * total. Loading and Error are shown only for a reset load, so a failing later page leaves the
 * screen as it was.
 */
package de.rennetra.dalnevia.course.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.course.model.CourseList
import de.rennetra.dalnevia.network.features.course.CourseInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.Disposable

class CourseListViewModel(
    private val courseInteractor: CourseInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private var listState =
        MutableLiveData<ScreenState<CourseList>>()
    private var currentList: CourseList? = null

    private fun showLoadingIfRequested(reset: Boolean, disposable: Disposable) {
        if (reset) {
            listState.value = ScreenState.Loading
        }
    }

    fun getListState():MutableLiveData<ScreenState<CourseList>> {
        return listState
    }

    private fun onListLoaded(courseList: CourseList) {
        mergeCourseList(courseList)
        // NoData is set only when the first page comes back empty; an empty later page is still
        // Success. The published value is the page just received, not the merged list.
        if (courseList.page.number <= 1 && courseList.list.size == 0) {
            listState.value = ScreenState.NoData
        } else {
            listState.value = ScreenState.Success(courseList)
        }
    }

    fun hasMorePages():Boolean {
        // Before any page is loaded, both values default to 1, giving false. After page 2 of 5 is
        // loaded, it gives true.
        val currentPage = currentList?.page?.number ?: 1
        val totalPages = currentList?.page?.totalPages ?: 1
        return currentPage < totalPages
    }

    private fun showErrorIfRequested(reset: Boolean, error: Throwable) {
        if (reset) {
            listState.value = ScreenState.Error(error.localizedMessage ?: "")
        }
    }

    private fun mergeCourseList(courseList: CourseList) {
        if (courseList.page.number == 1) {
            currentList = courseList
        } else {
            // Later pages are appended in place to the page-1 object, which was also the value
            // published for page 1. If no first page was kept, the additions are dropped.
            currentList?.list?.addAll(courseList.list)
            currentList?.page = courseList.page
        }
    }

    fun trackEvent(eventName: String, parameters: List<Pair<String, String>>) {
        this.disposables.add(
            this.trackerManager.track(
                eventName,
                BIParameter(paramsPair = parameters)
            )
        )
    }

    fun loadCourses(reset: Boolean, pageSize: Int) {
        val page = if (reset) {
            1
        } else {
            // Continues after the last stored page: with page 3 held, page 4 is requested, and
            // with nothing held, page 1.
            1 + (currentList?.page?.number ?: 0)
        }

        disposables.add(
            courseInteractor.getCourses(page, pageSize)
                .doOnSubscribe { disposable -> showLoadingIfRequested(reset, disposable) }
                .subscribe(
                    ::onListLoaded,
                    { error -> showErrorIfRequested(reset, error) }
                )
        )
    }
}
