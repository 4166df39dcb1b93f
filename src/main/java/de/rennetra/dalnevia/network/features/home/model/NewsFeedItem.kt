/*
 * Models one home-feed entry: separate optional lists for each kind of content, a type string, a
 * config object and display texts.
 */
package de.rennetra.dalnevia.network.features.home.model

/**
 * Every list except programRecommendations is nullable, so callers must null-check each before
 * iterating.
 */
data class NewsFeedItem(
    val articles : ArrayList<NewsFeedArticleContent>?,
    val events: ArrayList<NewsFeedEventContent>?,
    val routineGoals : ArrayList<NewsFeedItemContent>?,
    val teasers : ArrayList<NewsFeedTeaserContent>?,
    val routines : ArrayList<NewsFeedItemContent>?,
    val contentType : String?,
    val recipes : ArrayList<NewsFeedItemContent>?,
    val categories : ArrayList<NewsFeedCategoryContent>?,
    val recommendations : ArrayList<NewsFeedRecommendationContent>?,
    val programRecommendations : ArrayList<NewsFeedRecommendationContent>,
    val config: NewsFeedConfig?,
    val title : String?,
    val description: String?,
    val buttonText: String?
)
