/*
 * Pairs a security question with its answer; both are required and non-null.
 */
package de.rennetra.dalnevia.network.features.authentication.model

open class QuestionRequestData(val question: String, val answer: String)
