/*
 * Exposes the news endpoints as RxJava Observables. Each method calls NewsService, maps the
 * response through NewsConverter, subscribes and unsubscribes on the io scheduler, and delivers
 * results on the Android main thread. Subscribers can therefore update views directly, because
 * conversion to app models happens before the switch to the main thread.
 */
package de.rennetra.dalnevia.network.features.news

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.news.model.NewsArticle
import de.rennetra.dalnevia.news.model.NewsArticleList
import de.rennetra.dalnevia.views.filter.model.FilterItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class NewsInteractor(retrofitInstanceProvider: RetrofitInstanceProvider) : BaseInteractor(retrofitInstanceProvider), NewsInteractorInterface {

    /**
     * The service is created once per interactor from the retrofit instance supplied by
     * BaseInteractor.
     */
    private val service: NewsService = retrofit.create(NewsService::class.java)

    override fun getArticleById(id: Int): Observable<NewsArticle> =
        service.getArticleById(id)
                .map { NewsConverter.convertNewsArticleResponseToNewsArticle(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Page, size and filter ids are bundled into one NewsListRequestData before they reach the
     * service.
     */
    override fun getNewsArticles(page: Int, size: Int, filters: ArrayList<Int>): Observable<NewsArticleList> =
        service.getNewsArticles(NewsConverter.convertToRequestData(page, size, filters))
                .map { NewsConverter.convertResponseToNewsArticleList(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    override fun getNewsFilters(): Observable<ArrayList<FilterItem>> =
            service.getNewsFilters()
                    .map { NewsConverter.convertResponseToFilterArray(it) }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
