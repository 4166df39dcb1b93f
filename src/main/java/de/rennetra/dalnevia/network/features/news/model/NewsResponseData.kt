/*
 * One article as received. Every field but id is nullable. NewsConverter ignores articleType,
 * enrollmentDate, expirationDate and favourite.
 */
package de.rennetra.dalnevia.network.features.news.model

data class NewsResponseData(val id: Int, val articleType: String?, val title: String?, val subtitle: String?, val startDate: String?, val enrollmentDate: String?, val expirationDate: String?, val sourceURL: String?,
                            val sourceName: String?, val imageURL: String?, val description: String?, val favourite: Boolean?, val seen: Boolean?)
