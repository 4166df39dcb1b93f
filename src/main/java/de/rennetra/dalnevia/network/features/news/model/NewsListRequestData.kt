/*
 * Page number, page size and chosen subtitle ids for one news list request.
 */
package de.rennetra.dalnevia.network.features.news.model

import java.util.ArrayList

class NewsListRequestData(val page: Int, val size: Int, val subtitleIds: ArrayList<Int>)
