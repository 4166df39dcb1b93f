/*
 * Loads the diet list and saves the user's chosen diet ids, exposing the progress of each request
 * as ScreenState LiveData. After a successful save the ids are also written through
 * UserLocalDataManager before Success is posted. Failures post the error's localized message, or
 * an empty string.
 */
package de.rennetra.dalnevia.nutrition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractorInterface
import de.rennetra.dalnevia.nutrition.model.Diet
import de.rennetra.dalnevia.profile.UserLocalDataManager
import de.rennetra.dalnevia.utils.ScreenState

class DietsViewModel (
		private val nutritionInteractor: NutritionInteractorInterface,
		private val userLocalDataManager: UserLocalDataManager
) : BaseViewModel() {
	
	val diets = MutableLiveData<ScreenState<ArrayList<Diet>>>()
	val updateState = MutableLiveData<ScreenState<Unit>>()
	
	fun loadDiets() {
			disposables.add(
					nutritionInteractor.dietList
							.doOnSubscribe { diets.postValue(ScreenState.Loading) }
							.subscribe({ nutritionDiets ->
								diets.postValue(ScreenState.Success(nutritionDiets))
							}, { t ->
								diets.postValue(ScreenState.Error(t.localizedMessage ?: ""))
							})
			)
	}
	
	fun getDiets(): LiveData<ScreenState<ArrayList<Diet>>> = diets
	
	/**
	 * updateState gets Loading on subscribe. The local write happens only once the interactor call
	 * completes, so an error leaves local data as it was.
	 */
	fun saveDiets(ids: ArrayList<Int>) {
		disposables.add(nutritionInteractor.updateDietList(ids)
				.doOnSubscribe { updateState.postValue(ScreenState.Loading) }
				.subscribe({
					userLocalDataManager.setAllergies(ids)
					updateState.postValue(ScreenState.Success(Unit))
				}, { t ->
					updateState.postValue(ScreenState.Error(t.localizedMessage ?: ""))
				}));
	}
	
	fun getUpdateState(): LiveData<ScreenState<Unit>> = updateState
}
