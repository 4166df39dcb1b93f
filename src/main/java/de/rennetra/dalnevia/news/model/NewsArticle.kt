/*
 * Holds one news item for display: title, description, image and url are always set, while
 * subtitle, date and source may be null, and seen can change after creation.
 */
package de.rennetra.dalnevia.news.model

import java.util.Date

class NewsArticle constructor(val id: Int,
                              val title: String,
                              val subtitle: String?,
                              val description: String,
                              val image: String,
                              val date: Date?,
                              val source: String?,
                              val url: String,
                              var seen: Boolean
){
}
