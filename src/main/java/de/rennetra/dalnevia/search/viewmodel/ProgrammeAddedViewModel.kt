/*
 * Passes a link to the shared-preference manager to be saved and keeps no state of its own.
 */
package de.rennetra.dalnevia.search.viewmodel

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl

class ProgrammeAddedViewModel : BaseViewModel() {

    //region API
    fun saveLink(link: Link) {
        SharedPreferenceManagerImpl.saveLink(link)
    }
    //endregion
}
