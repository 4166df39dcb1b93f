/*
 * Turns news network payloads into app models and builds the request object for a news list.
 * Absent strings become empty strings and an absent seen flag becomes true. Absent ids and page
 * counts become zero. Date strings are read with the pattern "dd-MM-yyyy HH:mm:ss" through
 * CommonUtils.parseDate.
 */
package de.rennetra.dalnevia.network.features.news

import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.news.model.NewsFilterResponseData
import de.rennetra.dalnevia.network.features.news.model.NewsListRequestData
import de.rennetra.dalnevia.network.features.news.model.NewsListResponseData
import de.rennetra.dalnevia.network.features.news.model.NewsResponseData
import de.rennetra.dalnevia.news.model.NewsArticle
import de.rennetra.dalnevia.news.model.NewsArticleList
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.views.filter.model.FilterItem

import java.util.ArrayList
import java.util.Date

object NewsConverter {

    fun convertNewsArticleResponseToNewsArticle(data: NewsResponseData): NewsArticle {
        // The raw startDate goes to parseDate unchecked here. The list conversion below checks it
        // for null first.
        val startDate: Date = CommonUtils.parseDate("dd-MM-yyyy HH:mm:ss", data.startDate)

        return NewsArticle(data.id, data.title ?: "", data.subtitle ?: "", data.description ?: "",
                data.imageURL ?: "", startDate, data.sourceName ?: "",
                data.sourceURL ?: "", data.seen ?: true)
    }

    fun convertResponseToFilterArray(data: NewsFilterResponseData): ArrayList<FilterItem> {
        val result = arrayListOf<FilterItem>()

        // Each subtitle becomes one FilterItem, in the same order. For example, an entry with no
        // id, name or selection becomes FilterItem(0, "", false).
        data.subtitles.forEach { result.add(FilterItem(it.id ?: 0, it.name ?: "", it.isSelected ?: false)) }

        return result
    }

    fun convertResponseToNewsArticleList(data: NewsListResponseData): NewsArticleList {

        val contentList = arrayListOf<NewsArticle>()

        // A null contentList skips the loop, so the result holds an empty list.
        data.contentList?.forEach { article ->
            val startDate: Date? = if (article.startDate != null) CommonUtils.parseDate("dd-MM-yyyy HH:mm:ss", article.startDate) else null

            contentList.add(NewsArticle(article.id, article.title ?: "", article.subtitle ?: "", article.description ?: "",
                    article.imageURL ?: "", startDate, article.sourceName ?: "",
                    article.sourceURL ?: "", article.seen ?: true))
        }

        // A missing page object gives Page(0, 0, 0).
        val page = Page(data.page?.number ?: 0, data.page?.totalPages ?: 0, data.page?.totalElements ?: 0)

        return NewsArticleList(contentList, page)
    }

    fun convertToRequestData(pageNumber: Int, pageSize: Int, subtitleIds: ArrayList<Int>): NewsListRequestData =
            NewsListRequestData(pageNumber, pageSize, subtitleIds)
}
