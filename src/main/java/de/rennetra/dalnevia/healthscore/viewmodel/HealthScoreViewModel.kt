/*
 * Loads a HealthScore through the progress interactor and publishes Loading, Success or Error on
 * screenState, keeping the last successful result for the lookup helpers. maxScore, getMonthScore
 * and getLastMonthIndex read that cached result and give 0, null or -1 until a load has succeeded.
 * loadHealthScore has to run first, and its subscription goes into the disposables inherited from
 * BaseViewModel.
 */
package de.rennetra.dalnevia.healthscore.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.healthscore.model.HealthScore
import de.rennetra.dalnevia.healthscore.model.MonthScore
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.PieItem
import io.reactivex.disposables.Disposable

class HealthScoreViewModel(
    private val progressInteractor: ProgressInteractorInterface,
    private val commonUtils: CommonUtilsInterface
) : BaseViewModel() {

    val screenState = MutableLiveData<ScreenState<HealthScore>>()
    private var healthScore: HealthScore? = null

    val maxScore: Int
        get() = healthScore?.maxScore ?: 0

    /**
     * Returns null when nothing is loaded, when the index is -1 (what getLastMonthIndex gives for
     * no months), or when it is at or past the month count.
     */
    fun getMonthScore(index: Int) = healthScore?.months?.let {
        if (index < it.size && index != -1) {
            return@let it[index]
        }
        return@let null
    }

    /**
     * Gives the month abbreviation first and the year second, with an empty string wherever
     * formatting yields null.
     */
    fun formatMonthLabels(monthScore: MonthScore): List<String> =
        mutableListOf(
            commonUtils.formatDateString("MMM", monthScore.month) ?: "",
            commonUtils.formatDateString("yyyy", monthScore.month) ?: ""
        )

    fun toPieItems(monthScore: MonthScore): List<PieItem> =
        monthScore.units.map { PieItem(it.color, it.score.toFloat(), it.name) }

    /**
     * With 12 months this gives 11; with no loaded data or an empty month list it gives -1.
     */
    fun getLastMonthIndex(): Int = (healthScore?.months?.size ?: 0) - 1

    fun loadHealthScore() {
        disposables.add(
            progressInteractor.getHealthScore(null, null)
                .doOnSubscribe { onLoadStart(it) }
                .subscribe({ onLoadSuccess(it) }, { onLoadError(it) })
        )
    }

    private fun onLoadStart(disposable: Disposable) {
        with(screenState) {
            value = ScreenState.Loading
        }
    }

    private fun onLoadSuccess(healthScore: HealthScore) {
        this.healthScore = healthScore
        with(screenState) {
            value = ScreenState.Success(healthScore)
        }
    }

    private fun onLoadError(throwable: Throwable) {
        with(screenState) {
            value = ScreenState.Error(throwable.localizedMessage ?: "")
        }
    }
}
