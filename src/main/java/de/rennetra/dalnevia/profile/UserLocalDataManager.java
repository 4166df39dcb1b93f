/*
 * Contract for locally kept user data on top of IBaseDataManager: a list of integer allergy
 * entries, a tracking flag and an update-dialog flag.
 */
package de.rennetra.dalnevia.profile;

import de.rennetra.dalnevia.base.IBaseDataManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface UserLocalDataManager extends IBaseDataManager {
   @NotNull
   ArrayList<Integer> getAllergies();

   void setAllergies(@NotNull ArrayList<Integer> allergies);

   void setTrackingEnabled(boolean enabled);

   boolean isTrackingEnabled();

   void updateAllergies(@NotNull ArrayList<Integer> allergies);

   boolean isUpdateDialogShown();
}
