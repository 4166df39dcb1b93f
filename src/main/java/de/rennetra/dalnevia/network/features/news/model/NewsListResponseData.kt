/*
 * One page of news. Either field may be null; NewsConverter then substitutes an empty list or zero
 * page values.
 */
package de.rennetra.dalnevia.network.features.news.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

import java.util.ArrayList

data class NewsListResponseData(val page: PageResponseData?, val contentList: ArrayList<NewsResponseData>?)
