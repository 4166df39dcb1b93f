/*
 * Filter response whose subtitles NewsConverter turns into FilterItem entries.
 */
package de.rennetra.dalnevia.network.features.news.model

import de.rennetra.dalnevia.network.features.model.FilterItemResponseData

import java.util.ArrayList

data class NewsFilterResponseData(val subtitles: ArrayList<FilterItemResponseData>)
