/*
 * Lets onboarding items carry a replaceable, possibly null animation and be parcelled.
 */
package de.rennetra.dalnevia.model

import android.os.Parcelable

/** An onboarding item (question or answer) that may carry an animation. */
interface OnboardingItemAnimation : Parcelable {
    var animation: ItemAnimation?
}
