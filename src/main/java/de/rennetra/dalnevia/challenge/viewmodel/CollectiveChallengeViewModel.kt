/*
 * Holds a resource manager and a private LiveData of any type for chart data, and adds no methods.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.utils.ResourceManagerInterface

class CollectiveChallengeViewModel(private val resourceManagerInterface: ResourceManagerInterface) : BaseViewModel() {

    private val chartData = MutableLiveData<Any>()
}
