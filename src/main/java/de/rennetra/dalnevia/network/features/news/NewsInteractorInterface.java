/*
 * Contract for loading news: filter options, a page of articles narrowed by filter ids, and one
 * article by numeric id, each delivered through an RxJava Observable.
 */
package de.rennetra.dalnevia.network.features.news;

import de.rennetra.dalnevia.news.model.NewsArticle;
import de.rennetra.dalnevia.news.model.NewsArticleList;
import de.rennetra.dalnevia.views.filter.model.FilterItem;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface NewsInteractorInterface {
   @NotNull
   Observable<ArrayList<FilterItem>> getNewsFilters();

   @NotNull
   Observable<NewsArticleList> getNewsArticles(int page, int size, @NotNull ArrayList<Integer> filterIds);

   @NotNull
   Observable<NewsArticle> getArticleById(int id);
}
