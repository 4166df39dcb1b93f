/*
 * Carries a challenge goal as an optional number and optional text, and implements Parcelable so
 * it can be passed between Android components.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import android.os.Parcel
import android.os.Parcelable

class ChallengeGoalValue(val value: Int?, val text: String?): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and readValue lets a missing
     * value come back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeGoalValue> {
        override fun createFromParcel(parcel: Parcel): ChallengeGoalValue {
            return ChallengeGoalValue(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeGoalValue?> {
            return arrayOfNulls(size)
        }
    }

}
