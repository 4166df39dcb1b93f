/*
 * Converts one input model into an output form through a single method.
 */
package de.rennetra.dalnevia.network;

public interface NetworkToPresenterMap<input, output> {

    output toPresenter(input model);
}
