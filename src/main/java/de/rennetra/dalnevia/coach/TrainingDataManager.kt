/*
 * Holds the current daily training list in a process-wide singleton, so other code can set it,
 * prune it by group or drop it through clear().
 */
package de.rennetra.dalnevia.coach

import de.rennetra.dalnevia.base.IBaseDataManager
import de.rennetra.dalnevia.coach.model.DailyTrainingList

internal object TrainingDataManager : IBaseDataManager {
  private var dailyTrainingList: DailyTrainingList? = null

  fun removeTrainingsByGroupId(groupId: Int) {
    //remove trainings from list
    dailyTrainingList?.trainingList?.listIterator().let {
      if(it != null) {
        while (it.hasNext()) {
          val isMatch = it.next().groupId == groupId
          if(isMatch) {
            it.remove()
          }
        }
      }
    }
  }

  override fun clear() {
    dailyTrainingList = null
  }

  fun setDailyTrainingList(lst: DailyTrainingList?) {
      dailyTrainingList = lst
  }
}
