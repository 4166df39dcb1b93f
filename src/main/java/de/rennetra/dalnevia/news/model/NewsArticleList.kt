/*
 * Pairs a batch of news articles with the Page they came from.
 */
package de.rennetra.dalnevia.news.model

import de.rennetra.dalnevia.model.Page

class NewsArticleList constructor(var newsList: ArrayList<NewsArticle>,
                                  var page: Page
){
}
