/*
 * Retrofit endpoints for news that mirror the news contract but return raw response types.
 */
package de.rennetra.dalnevia.network.features.news;

import de.rennetra.dalnevia.network.features.news.model.NewsFilterResponseData;
import de.rennetra.dalnevia.network.features.news.model.NewsListRequestData;
import de.rennetra.dalnevia.network.features.news.model.NewsListResponseData;
import de.rennetra.dalnevia.network.features.news.model.NewsResponseData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NewsService {
   @GET("ehealth/article/filters")
   @NotNull
   Observable<NewsFilterResponseData> getNewsFilters();

   /**
    * Search is a POST whose paging and filter criteria travel together in the JSON body as one
    * request object, unlike the other listings here, which page through query parameters.
    */
   @POST("ehealth/article/search/v2")
   @NotNull
   Observable<NewsListResponseData> getNewsArticles(@Body @NotNull NewsListRequestData request);

   /**
    * The integer id is written into the {articleId} path segment.
    */
   @GET("ehealth/article/{articleId}")
   @NotNull
   Observable<NewsResponseData> getArticleById(@Path("articleId") int id);
}
