/*
 * Loads challenge data for the challenges screens and exposes it as LiveData. A full refresh
 * chains three requests: available and personal challenges, then the last tracker date (from the
 * connected wearable or from preferences), then the first page of joined group challenges. Each
 * step publishes its part to its own LiveData before the next step runs. Later calls page forward
 * from the stored page number, while queryGroupChallenges builds a separate paged listing whose
 * loading states follow whichever data source is current.
 */
package de.rennetra.dalnevia.data.challenges

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import de.rennetra.dalnevia.challenge.model.AvailableChallengeData
import de.rennetra.dalnevia.challenge.model.ChallengeData
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupChallengeData
import de.rennetra.dalnevia.challenge.model.GroupChallengeList
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.data.Listing
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.Executors

class ChallengesRepositoryImpl(private val interactor: ChallengeInteractorInterface,
                               private val preferenceManager: SharedPreferenceManager,
                               private val commonUtils: CommonUtilsInterface,
                               private val wearableDataSource: ConnectedWearableDataSource) : ChallengesRepository {

    /**
     * Each holder is cleared at the start of a full refresh and filled step by step as the chain
     * progresses, so observers see null until their part arrives.
     */
    private val availableChallenges = MutableLiveData<AvailableChallengeData>()
    private val personalChallenges = MutableLiveData<List<PersonalChallengeInfo>>()
    private val trackerInfo = MutableLiveData<TrackerInfo>()
    private val groupChallengeData = MutableLiveData<GroupChallengeData>()
    /**
     * Errors and screenState are set together by onLoadError, while screenState alone also moves
     * to Loading and Success.
     */
    private val errors = MutableLiveData<HThrowable>()
    private val screenState = MutableLiveData<ScreenState<Boolean>>()

    /**
     * Runs when the refresh chain is subscribed, before any response arrives, so data from an
     * earlier refresh is cleared before the Loading state is posted.
     */
    private fun resetForLoading(disposable: Disposable?) {
        availableChallenges.value = null
        personalChallenges.value = null
        trackerInfo.value = null
        groupChallengeData.value = null
        screenState.value = ScreenState.Loading
    }

    private fun loadLastDateForChallenges(data: ChallengeData)
            : Observable<LastDate> = publishChallengeData(data)

    private fun loadChallengesSince(pageSize: Int, date: LastDate)
            : Observable<GroupChallengeList> = loadTrackerGroupChallenges(date, pageSize)

    /**
     * Final step of a full refresh; this and onPageLoaded both build GroupChallengeData with true.
     */
    private fun onGroupChallengesLoaded(challenges: GroupChallengeList) {
        groupChallengeData.value = GroupChallengeData(challenges, true)
        screenState.value = ScreenState.Success(true)
    }

    /**
     * A null localized message becomes an empty string so the Error state always carries text.
     */
    private fun onLoadError(throwable: Throwable) {
        screenState.value = ScreenState.Error(throwable.localizedMessage ?: "")
        errors.value = HThrowable(throwable)
    }

    private fun loadingStateOf(dataSource: ChallengesDataSource) =
            dataSource.loading

    private fun initialStateOf(dataSource: ChallengesDataSource) =
            dataSource.networkState

    /**
     * The lists from the first response are published before the date lookup starts, so they reach
     * observers even if a later step fails.
     */
    private fun publishChallengeData(data: ChallengeData): Observable<LastDate> {
        availableChallenges.value = AvailableChallengeData(data.placeholderImage, data.availableChallenges)
        personalChallenges.value = data.personalChallenges
        // Without a connected wearable the last date stored in the preferences is used
        return wearableDataSource.get()?.id?.let { id ->
            interactor.loadLastHealthKitDate(id.toInt())
        } ?: Observable.just(LastDate(preferenceManager.getLastDate()))
    }

    private fun loadTrackerGroupChallenges(date: LastDate, pageSize: Int): Observable<GroupChallengeList> {

        // The raw date string is saved as the last sync time before parsing, so the preference
        // keeps the format the date arrived in.
        preferenceManager.updateLastSyncTime(date.lastDate)
        val lastDate = commonUtils.parseDateWithTimeZone("yyyy-MM-dd'T'HH:mm:ss'Z'", date.lastDate, "UTC")

        // The wearable is looked up again here rather than passed on from the previous step; with
        // none connected the tracker info has no device and false.
        trackerInfo.value = wearableDataSource.get()?.let { info ->
            TrackerInfo(lastDate, info, true)
        } ?: TrackerInfo(lastDate, null, false)

        // A full refresh always starts at page 1; refreshChallenges continues from the page number
        // in the response.
        return fetchGroupChallenges(1, pageSize)
    }

    private fun onPageLoaded(list: GroupChallengeList) {
        // Replaces the stored list with the new page alone rather than adding to it.
        groupChallengeData.value = GroupChallengeData(list, true)
    }

    override fun getPersonalChallenges() = personalChallenges

    override fun getGroupChallengeData() = groupChallengeData

    override fun queryGroupChallenges(pageSize: Int,
                                      sortBy: ChallengeSortBy,
                                      sortOrder: ChallengeSortOrder,
                                      filter: ChallengeFilter,
                                      disposable: CompositeDisposable)
            : Listing<GroupChallenge> {

        val dataSourceFactory = ChallengesDataSourceFactory(interactor, disposable, pageSize, sortBy, sortOrder, filter)
        // Placeholders are off, and the initial load asks for one page instead of the library's
        // default multiple of the page size.
        val config = PagedList.Config.Builder().setEnablePlaceholders(false).setInitialLoadSizeHint(pageSize).setPageSize(pageSize).build()
        val executor = fetchExecutor
        val pagedList = LivePagedListBuilder(dataSourceFactory, config).setFetchExecutor(executor).build()
        // switchMap keeps refreshState and networkState tied to the newest data source, so after
        // the factory creates a new one, observers follow its states.
        val refreshState = dataSourceFactory.dataSource.switchMap { loadingStateOf(it) }
        val networkState = dataSourceFactory.dataSource.switchMap { initialStateOf(it) }

        return Listing(pagedList, refreshState, networkState)
    }

    override fun getAvailableChallenges() = availableChallenges

    override fun getTrackerInfo() = trackerInfo

    override fun refreshGroupChallenges(pageSize: Int, disposable: CompositeDisposable) {
        // Both flatMaps pass true to delay errors; a failure anywhere ends in onLoadError, which
        // leaves whatever earlier steps already published. LiveData's value setter must run on the
        // main thread, so every callback here that assigns a value has to be delivered there.
        disposable.add(
                interactor
                        .getAvailableAndPersonalChallenges()
                        .doOnSubscribe(::resetForLoading)
                        .flatMap(::loadLastDateForChallenges, true)
                        .flatMap({ date -> loadChallengesSince(pageSize, date) }, true)
                        .subscribe(::onGroupChallengesLoaded, ::onLoadError))
    }

    override fun refreshChallenges(pageSize: Int, disposable: CompositeDisposable) {
        // Without loaded data both values default to 0 and no request is made. Example: page 2 of
        // 5 fetches page 3, while page 5 of 5 fetches nothing.
        val currentPage = groupChallengeData.value?.currentChallenges?.page?.number ?: 0
        val totalPages = groupChallengeData.value?.currentChallenges?.page?.totalPages ?: 0

        // Loads the next page only while further pages remain
        if (currentPage < totalPages) {

            disposable.add(
                    fetchGroupChallenges(currentPage + 1, pageSize)
                            .subscribe(::onPageLoaded, ::onLoadError))
        }
    }

    override fun getErrors() = errors

    override fun getScreenState() = screenState

    /**
     * Every page this class fetches asks for joined challenges sorted by start time ascending,
     * unlike queryGroupChallenges, which uses the caller's sort and filter.
     */
    private fun fetchGroupChallenges(page: Int, pageSize: Int): Observable<GroupChallengeList> {
        return interactor
                .getChallengesWithFilter(
                        page, pageSize,
                        ChallengeSortBy.START_TIME,
                        ChallengeSortOrder.ASC,
                        ChallengeFilter.JOINED
                )
    }

    companion object {
        // One pool for every repository instance (the repository is a factory), so paged queries
        // do not each leave five threads behind.
        private val fetchExecutor = Executors.newFixedThreadPool(5)
    }
}
