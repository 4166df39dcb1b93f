/*
 * Three kinds of item that can be a favourite: session, recipe and article.
 */
package de.rennetra.dalnevia.favourites.model;

public enum FavouriteType {
    SESSION,
    RECIPE,
    ARTICLE;
}
