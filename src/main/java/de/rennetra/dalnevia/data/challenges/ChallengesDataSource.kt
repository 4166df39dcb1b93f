/*
 * Loads group challenges for Android paging, one page at a time, keyed by page number. The first
 * request asks for page 1, and each later request asks for the key it was handed. The fixed page
 * size, sort order and filter go with every request. Progress, emptiness and errors of the first
 * page go to networkState, while later pages only toggle loading. Every subscription is added to a
 * CompositeDisposable supplied by the caller.
 */
package de.rennetra.dalnevia.data.challenges

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupChallengeList
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ChallengesDataSource(
    private val challengeInteractor: ChallengeInteractorInterface,
    private val disposables: CompositeDisposable,
    private val pageSize: Int,
    private val sortBy: ChallengeSortBy,
    private val sortOrder: ChallengeSortOrder,
    private val filter: ChallengeFilter
) : PageKeyedDataSource<Int, GroupChallenge>() {

    /**
     * Set true when a later page is subscribed to and false when it succeeds or fails; the initial
     * load never touches it.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Tracks the first page only: Loading on subscribe, then NoData, Success or Error.
     */
    val networkState = MutableLiveData<ScreenState<Unit>>()

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, GroupChallenge>
    ) {
        val source = this
        disposables.add(
            challengeInteractor.getChallengesWithFilter(params.key, pageSize, sortBy, sortOrder, filter)
                .doOnSubscribe { onLoadAfterSubscribe(source, it) }
                .subscribe(
                    { onLoadAfterSuccess(callback, params, source, it) },
                    { onLoadAfterError(source, it) }
                )
        )
    }

    /**
     * Left empty because the initial load reports a null previous key, so the paging library has
     * no earlier page to request.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, GroupChallenge>
    ) {
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, GroupChallenge>) {

        val source = this

        disposables.add(
            challengeInteractor.getChallengesWithFilter(1, pageSize, sortBy, sortOrder, filter)
                .doOnSubscribe { onLoadInitialSubscribe(source, it) }
                .subscribe(
                    { onLoadInitialSuccess(callback, source, it) },
                    { onLoadInitialError(source, it) }
                )
        )
    }

    companion object {
        private fun onLoadInitialSuccess(
            callback: LoadInitialCallback<Int, GroupChallenge>,
            source: ChallengesDataSource,
            it: GroupChallengeList
        ) {
            // Passes null as the previous key and 2 as the next key, because page 1 was just
            // loaded; the next key is given even when the page is empty.
            callback.onResult(it.data, null, 2)
            if(it.data.isEmpty()){
                source.networkState.postValue(ScreenState.NoData)
            }else{
                source.networkState.postValue(ScreenState.Success(Unit))
            }
        }

        private fun onLoadInitialError(
            source: ChallengesDataSource,
            it: Throwable
        ) {
            val error = HThrowable(it)
            // A null error message becomes an empty string, so the Error state always carries text
            // alongside the code.
            source.networkState.postValue(ScreenState.Error(error.errorMessage ?: "", error.errorCode))
        }

        private fun onLoadInitialSubscribe(
            source: ChallengesDataSource,
            it: Disposable
        ) {
            source.networkState.postValue(ScreenState.Loading)

        }

        private fun onLoadAfterSuccess(
            callback: LoadCallback<Int, GroupChallenge>,
            params: LoadParams<Int>,
            source: ChallengesDataSource,
            it: GroupChallengeList
        ) {
            // The next key is the current key plus one, so loading page 2 announces page 3. No
            // end-of-list check is made here.
            callback.onResult(it.data, params.key + 1)
            source.loading.postValue(false)
        }

        private fun onLoadAfterError(
            source: ChallengesDataSource,
            it: Throwable
        ) {
            val error = HThrowable(it)
            source.loading.postValue(false)
        }

        private fun onLoadAfterSubscribe(
            source: ChallengesDataSource,
            it: Disposable
        ) {
            source.loading.postValue(true)
        }

    }

}
