/*
 * Loads news articles page by page and the news filter list from the interactor, and publishes
 * each outcome as a ScreenState through LiveData. Each loaded page is merged into currentNewsList,
 * and that list's page number decides which page the next non-first load requests. Filters are
 * cached in the NewsDataManager singleton, so only the first successful fetch goes to the network.
 * All results are posted with postValue, and every subscription is added to disposables.
 */
package de.rennetra.dalnevia.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.news.NewsInteractorInterface
import de.rennetra.dalnevia.news.NewsDataManager
import de.rennetra.dalnevia.news.model.NewsArticleList
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.filter.model.FilterItem

class NewsViewModel(
    private val newsInteractor: NewsInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private val articlesState = MutableLiveData<ScreenState<NewsArticleList>>()

    /**
     * Accumulates all pages loaded so far; later pages are appended to it in place.
     */
    var currentNewsList: NewsArticleList? = null
    /**
     * Sent with every article request and read at call time, so a change applies only from the
     * next loadArticles call.
     */
    var selectedFilterIds: ArrayList<Int> = arrayListOf()

    private val filtersState = MutableLiveData<ScreenState<ArrayList<FilterItem>>>()

    fun getArticlesState(): LiveData<ScreenState<NewsArticleList>> {
        return articlesState
    }

    fun getFiltersState(): LiveData<ScreenState<ArrayList<FilterItem>>> {
        return filtersState
    }

    fun loadArticles(isFirstPage: Boolean, pageSize: Int) {

        // First page is always 1; otherwise the next page follows the stored one, e.g. page 3
        // loaded leads to a request for 4, and no stored list leads to 1.
        val nextPage = if (isFirstPage) {
            1
        } else {
            val currentPage = currentNewsList?.page?.number ?: 0
            currentPage + 1
        }

        disposables.add(newsInteractor.getNewsArticles(nextPage, pageSize, selectedFilterIds)
            .doOnSubscribe {
                // Loading is only posted for the first page, so fetching further pages does not
                // replace the shown list.
                if (isFirstPage) {
                    articlesState.postValue(ScreenState.Loading)
                }
            }
            .subscribe(
                { list ->
                    mergeArticleList(list)
                    // NoData only when the first page is empty; an empty later page still posts
                    // Success. Success carries just the received page, not the merged list.
                    if (list.page.number <= 1 && list.newsList.isEmpty()) {
                        articlesState.postValue(ScreenState.NoData)
                    } else {
                        articlesState.postValue(ScreenState.Success(list))
                    }
                },
                { throwable ->
                    if (isFirstPage) {
                        articlesState.postValue(ScreenState.Error(throwable.localizedMessage ?: ""))
                    }
                }
            ))
    }

    /**
     * A null cache triggers a network fetch, an empty cache posts NoData, and otherwise the cached
     * items are posted without a request.
     */
    fun loadFilters() {
        val dataManager = NewsDataManager.instance
        if (dataManager.getFilterItems() == null) {
            fetchFilters()
        } else {
            if ((dataManager.getFilterItems()?.size ?: 0) == 0) {
                filtersState.postValue(ScreenState.NoData)
            } else {
                filtersState.postValue(
                    ScreenState.Success(dataManager.getFilterItems()!!)
                )
            }
        }
    }

    fun hasMorePages(): Boolean {
        // With no list both values default to 1, so this returns false; page 2 of 5 returns true.
        val currentPage = currentNewsList?.page?.number ?: 1
        val maxPages = currentNewsList?.page?.totalPages ?: 1
        return currentPage < maxPages
    }

    /**
     * Page 1 or a missing list replaces the whole list; any other page is appended and its page
     * info replaces the old one.
     */
    private fun mergeArticleList(newArticleList: NewsArticleList) {
        if (newArticleList.page.number == 1 || currentNewsList == null) {
            currentNewsList = newArticleList
        } else {
            currentNewsList?.newsList?.addAll(newArticleList.newsList)
            currentNewsList?.page = newArticleList.page
        }
    }

    fun trackArticleClick(articleId: Int) {

        val biParameter = BIParameter(
            paramsPair = listOf(Pair("article_id", articleId.toString()), Pair("section", "news"))
        )
        // The returned disposable is kept with the others so tracking ends with this view model's
        // disposables.
        val disposable = trackerManager.track(FirebaseEventNameEnum.NewsClicked.eventName, biParameter)
        disposables.add(disposable)
    }

    fun markArticleSeen(articleId: Int) {
        // Only the first unseen article with a matching id is marked; it does nothing if none
        // matches or no list is loaded.
        currentNewsList?.newsList?.forEach {
            if (it.id == articleId && !it.seen) {
                it.seen = true
                return
            }
        }
    }

    private fun fetchFilters() {

        disposables.add(newsInteractor.getNewsFilters()
            .subscribe(
                { list ->
                    NewsDataManager.instance.setFilterItems(list)
                    if (list.isEmpty()) {
                        filtersState.postValue(ScreenState.NoData)
                    } else {
                        filtersState.postValue(ScreenState.Success(list))
                    }
                },
                { throwable ->
                    filtersState.postValue(
                        ScreenState.Error(throwable.localizedMessage ?: "")
                    )
                }
            ))
    }
}
