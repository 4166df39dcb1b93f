/*
 * Callback that receives a UserInformation, which may be null; GoogleFitHelper.syncGarlerex takes
 * an implementation of it.
 */
package de.rennetra.dalnevia.worker;

import com.garlerex.connector.sdk.model.user.UserInformation;

import org.jetbrains.annotations.Nullable;

public interface GarlerexConnectedSources {
   void setUserInformation(@Nullable UserInformation userInformation);
}
