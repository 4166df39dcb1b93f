/*
 * An interface with no methods, so it defines no requests.
 */
package de.rennetra.dalnevia.network.features.survey;

public interface SurveyService {

}
