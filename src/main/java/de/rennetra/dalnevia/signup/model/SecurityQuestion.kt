/*
 * Holds a security question with its answer, which can change or be null.
 */
package de.rennetra.dalnevia.signup.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SecurityQuestion(val question: String, var answer: String?) : Parcelable
