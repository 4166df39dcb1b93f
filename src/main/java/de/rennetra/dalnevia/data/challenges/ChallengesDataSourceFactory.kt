/*
 * Builds a new ChallengesDataSource each time paging asks for one, reusing the same interactor,
 * disposables, page size, sort and filter. It publishes the newest instance through dataSource so
 * observers can reach that source's loading and networkState holders.
 */
package de.rennetra.dalnevia.data.challenges

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import io.reactivex.disposables.CompositeDisposable

class ChallengesDataSourceFactory(
        private val challengeInteractor: ChallengeInteractorInterface,
        private val disposables: CompositeDisposable,
        private val pageSize: Int,
        private val sortBy: ChallengeSortBy,
        private val sortOrder: ChallengeSortOrder,
        private val filter: ChallengeFilter

) : DataSource.Factory<Int, GroupChallenge>() {

    val dataSource = MutableLiveData<ChallengesDataSource>()

    override fun create(): DataSource<Int, GroupChallenge> {

        val dataSource = ChallengesDataSource(
            challengeInteractor,
            disposables,
            pageSize,
            sortBy,
            sortOrder,
            filter
        )

        // postValue hands the value to the main thread later, so observers may see the new source
        // only after create has returned.
        this.dataSource.postValue(dataSource)

        return dataSource
    }
}
