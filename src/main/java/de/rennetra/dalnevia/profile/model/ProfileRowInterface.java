/*
 * Marker interface for profile rows, requiring them to be Parcelable.
 */
package de.rennetra.dalnevia.profile.model;

import android.os.Parcelable;

public interface ProfileRowInterface extends Parcelable {}
