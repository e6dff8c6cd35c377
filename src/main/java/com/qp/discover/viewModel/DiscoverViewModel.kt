/*
 * Loads the data for each Discover screen section from its use case and turns every ResultFromApi
 * emission into a view state. Every request method sets Loading, launches a coroutine in
 * viewModelScope, collects the use case flow, and writes Success or Failure. Rail and search
 * methods write into long-lived private flows that callers observe through read-only StateFlow
 * properties. The remaining methods build a new flow on each call and return it to the caller.
 * Successful rail results are also kept in nullable fields, and all collection stops when
 * viewModelScope is cancelled.
 */
package com.qp.discover.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.curation.CurationByIdUseCase
import com.app.usecase.curation.CurationUseCase
import com.app.usecase.discover.AllVideosUseCase
import com.app.usecase.discover.CategoryUseCase
import com.app.usecase.discover.ChallengesSearchResultUseCase
import com.app.usecase.discover.ChallengesUseCase
import com.app.usecase.discover.FreshArrivalUseCase
import com.app.usecase.discover.GetProfileUseCase
import com.app.usecase.discover.HashtagSearchUseCase
import com.app.usecase.discover.HashtagUseCase
import com.app.usecase.discover.SoundsSearchUseCase
import com.qp.discover.viewState.ChallengesViewState
import com.qp.discover.viewState.CurationDetailViewState
import com.qp.discover.viewState.CurationViewState
import com.qp.discover.viewState.HashtagViewState
import com.qp.discover.viewState.SoundsViewState
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo
import com.qp.domain.entities.discover.sounds.DiscoverSoundsData
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.presentation.utils.viewState.AllVideoViewState
import com.qp.presentation.utils.viewState.DiscoverViewState
import com.qp.presentation.viewstate.AnalyticEventViewState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Takes one use case per request kind. The analytics and curation use cases feed only the per-call
 * flows; the others feed the shared rail and search flows.
 */
class DiscoverViewModel(

    private val categoryUseCase: CategoryUseCase,
    private val profileUseCase: GetProfileUseCase,

    private val freshArrivalUseCase: FreshArrivalUseCase,
    private val allVideosUseCase: AllVideosUseCase,
    private val hashtagUseCase: HashtagUseCase,
    private val challengesUseCase: ChallengesUseCase,
    private val hashtagSearchUseCase: HashtagSearchUseCase,
    private val challengesSearchResultUseCase: ChallengesSearchResultUseCase,
    private val curationUseCase: CurationUseCase,
    private val curationByIdUseCase: CurationByIdUseCase,
    private val analyticsEventUseCase: AnalyticsEventUseCase,
    private val soundsUseCase: SoundsSearchUseCase

    ) : ViewModel() {
    /**
     * Starts as Initial and stays there until getCategoriesRailApi is first called. After that it
     * goes to Loading and then to Success or Failure on every call.
     */
    private val categoriesState: MutableStateFlow<DiscoverViewState> =
        MutableStateFlow(DiscoverViewState.Initial)

    /**
     * Written only by getProfileRailApi and read by observers through profileRailApiResult.
     */
    private val profileState: MutableStateFlow<DiscoverViewState> =
        MutableStateFlow(DiscoverViewState.Initial)

    /**
     * Written only by getFreshArrivalRailApi and read through freshArrivalRailApiResult.
     */
    private val freshArrivalState: MutableStateFlow<DiscoverViewState> =
        MutableStateFlow(DiscoverViewState.Initial)
    /**
     * Written only by getHashtagRailApi. It is kept apart from hashtagSearchState, even though
     * both use HashtagViewState, so a search never replaces what the hashtag rail shows.
     */
    private val hashtagState: MutableStateFlow<HashtagViewState> =
        MutableStateFlow(HashtagViewState.Initial)

    /**
     * Written only by getChallengesRailApi. Challenge search results go to separate per-call
     * flows, never into this one.
     */
    private val challengesState: MutableStateFlow<ChallengesViewState> =
        MutableStateFlow(ChallengesViewState.Initial)

    /**
     * Written only by getHashtagSearchResult and read through hashtagSearchRailApiResult.
     */
    private val hashtagSearchState: MutableStateFlow<HashtagViewState> =
        MutableStateFlow(HashtagViewState.Initial)
    /**
     * Written only by getSoundsSearchData and read through soundsSearchApiResult.
     */
    private val soundsSearchState: MutableStateFlow<SoundsViewState> =
        MutableStateFlow(SoundsViewState.Initial)

    // Last successful results of the rail requests
    private var categoryStateResult: DiscoverInfo? = null
    /**
     * Stays null until the first profile Success. A later Failure leaves the old value here, so
     * this can hold data while profileState shows Failure.
     */
    private var profileStateResult: DiscoverInfo? = null
    /**
     * Updated only when getHashtagRailApi succeeds; a failure keeps the previous value.
     */
    private var hashtagStateResult: DiscoverHashtagInfo? = null
    /**
     * Updated only when getHashtagSearchResult succeeds, so after a failed search it still holds
     * the last successful search.
     */
    private var hashtagSearchStateResult: DiscoverHashtagInfo? = null
    /**
     * Updated only when getChallengesRailApi succeeds.
     */
    private var challengesStateResult: DiscoverChallenges? = null
    /**
     * Updated only when getSoundsSearchData succeeds; it is not cleared when a new search starts.
     */
    private var soundsSearchData: DiscoverSoundsData? = null

    // Running search requests, so a newer search can cancel the older one
    private var hashtagSearchJob: Job? = null
    private var soundsSearchJob: Job? = null

    /**
     * Each call builds its own flow, so concurrent analytics events never overwrite each other's
     * state. The return type is MutableStateFlow, so the caller can also write to it.
     */
    fun analyticEvent(

        request: AnalyticsEventsRequest
    ): MutableStateFlow<AnalyticEventViewState> {
        val analyticEventState: MutableStateFlow<AnalyticEventViewState> =
            MutableStateFlow(AnalyticEventViewState.Initial)

        // Set before launch, so a caller that starts collecting right after the return sees
        // Loading, never Initial.
        analyticEventState.value = AnalyticEventViewState.Loading

        // launch returns at once and the result arrives later. Every emission from the use case
        // replaces the value, so if it emitted Success and then Failure, collectors would end on
        // Failure.
        viewModelScope.launch {
            analyticsEventUseCase.execute(
                request
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val baseResponse = resultFromApi.value
                        analyticEventState.value = AnalyticEventViewState.Success(baseResponse)
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        analyticEventState.value = AnalyticEventViewState.Failure(error)
                    }

                }
            }

        }
        return analyticEventState
    }

    /**
     * Returns a fresh flow on each call. Two calls with different requests give two independent
     * flows, and a slow first response cannot overwrite the second caller's state.
     */
    fun getAllVideosRailApi(discoverRequest: DiscoverRequest): MutableStateFlow<AllVideoViewState> {
        val allVideoState: MutableStateFlow<AllVideoViewState> =
            MutableStateFlow(AllVideoViewState.Initial)

        allVideoState.value = AllVideoViewState.Loading
        viewModelScope.launch {
            allVideosUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val videoModelInfo = resultFromApi.value
                        allVideoState.value = AllVideoViewState.Success(videoModelInfo)
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        allVideoState.value = AllVideoViewState.Failure(error)
                    }
                }
            }
        }
        return allVideoState
    }

    /**
     * Runs the same allVideosUseCase with the same request type and the same mapping as
     * getAllVideosRailApi. For an equal DiscoverRequest, both methods produce the same sequence of
     * states.
     */
    fun getAutoSuggestion(discoverRequest: DiscoverRequest): MutableStateFlow<AllVideoViewState> {
        val allVideoState: MutableStateFlow<AllVideoViewState> =
            MutableStateFlow(AllVideoViewState.Initial)

        allVideoState.value = AllVideoViewState.Loading
        viewModelScope.launch {
            allVideosUseCase.execute(
                discoverRequest
            ).collect{resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val videoModelInfo = resultFromApi.value
                        allVideoState.value = AllVideoViewState.Success(videoModelInfo)
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        allVideoState.value = AllVideoViewState.Failure(error)
                    }
                }
            }
        }
            return allVideoState
    }
    /**
     * Reuses the shared categoriesState instead of returning a flow. If it is called twice before
     * the first response arrives, both coroutines write to the same flow. Whichever response lands
     * last wins, whatever order the calls were made in.
     */
    fun getCategoriesRailApi(
        discoverRequest: DiscoverRequest
    ) {
        // Set synchronously, so observers switch to Loading before the request starts, and a
        // previous Success is hidden right away.
        categoriesState.value = DiscoverViewState.Loading

        viewModelScope.launch {
            categoryUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val allCategories = resultFromApi.value
                        categoriesState.value = DiscoverViewState.Success(allCategories)
                        // Written after the state has been published, and only on Success. A
                        // Failure never clears the cached categories.
                        categoryStateResult = allCategories
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        categoriesState.value = DiscoverViewState.Failure(error)
                    }

                }
            }
        }
    }

    /**
     * Exposes categoriesState typed as StateFlow, so observers can read and collect it but cannot
     * set its value.
     */
    val categoriesRailApiResult: StateFlow<DiscoverViewState>
        get() = categoriesState

    /**
     * Follows the same shared-flow pattern as getCategoriesRailApi: it resets to Loading, and the
     * last response to arrive decides the final state.
     */
    fun getChallengesRailApi(
        discoverRequest: DiscoverRequest
    ) {
        challengesState.value = ChallengesViewState.Loading

        viewModelScope.launch {
            challengesUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val getChallenges = resultFromApi.value
                        challengesState.value = ChallengesViewState.Success(getChallenges)
                        // Kept only on Success, so a failed refresh keeps the earlier challenges.
                        challengesStateResult = getChallenges
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        challengesState.value = ChallengesViewState.Failure(error)
                    }

                }
            }
        }
    }

    /**
     * Read-only view of challengesState, the only way observers see challenge rail results.
     */
    val challengesRailApiResult: StateFlow<ChallengesViewState>
        get() = challengesState

    /**
     * This local challengesSearchState is a new per-call flow, not a field. Each search result
     * stays with the caller that asked for it and never reaches challengesRailApiResult.
     */
    fun getChallengesSearchApi(discoverRequest: DiscoverRequest): MutableStateFlow<ChallengesViewState> {
        val challengesSearchState: MutableStateFlow<ChallengesViewState> =
            MutableStateFlow(ChallengesViewState.Initial)

        challengesSearchState.value = ChallengesViewState.Loading

        viewModelScope.launch {
            challengesSearchResultUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val challengesInfo = resultFromApi.value
                        challengesSearchState.value =
                            ChallengesViewState.Success(challengesInfo)
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        challengesSearchState.value = ChallengesViewState.Failure(error)
                    }
                }
            }
        }
        return challengesSearchState
    }

    /**
     * Visible only inside this module. It takes DiscoverParams rather than DiscoverRequest and
     * returns a per-call flow that nothing else in this class writes to.
     */
    internal fun getCurationData(
        request: DiscoverParams
    ): MutableStateFlow<CurationViewState> {
        val curationState: MutableStateFlow<CurationViewState> =
            MutableStateFlow(CurationViewState.Initial)
        // The Initial value is replaced before the flow is returned, so callers start from
        // Loading.
        curationState.value = CurationViewState.Loading
        viewModelScope.launch {
            curationUseCase.execute(request)
                .collect { resultFromApi ->
                    when (resultFromApi) {
                        is ResultFromApi.Success -> {
                            val curationInfo = resultFromApi.value
                            curationState.value = CurationViewState.Success(curationInfo)
                        }
                        is ResultFromApi.Failure -> {
                            val error = resultFromApi.exception
                            curationState.value = CurationViewState.Failure(error)
                        }
                    }
                }
        }
        return curationState
    }

    /**
     * Fetches one curation by CategoryParams into its own new flow. A detail request never touches
     * the state of getCurationData.
     */
    internal fun getCurationDataById(
        request: CategoryParams
    ): MutableStateFlow<CurationDetailViewState> {
        val curationDetailState: MutableStateFlow<CurationDetailViewState> =
            MutableStateFlow(CurationDetailViewState.Initial)
        curationDetailState.value = CurationDetailViewState.Loading
        viewModelScope.launch {
            curationByIdUseCase.execute(request)
                .collect { resultFromApi ->
                    when (resultFromApi) {
                        is ResultFromApi.Success -> {
                            val curationDetailInfo = resultFromApi.value
                            curationDetailState.value =
                                CurationDetailViewState.Success(curationDetailInfo)
                        }
                        is ResultFromApi.Failure -> {
                            val error = resultFromApi.exception
                            curationDetailState.value = CurationDetailViewState.Failure(error)
                        }
                    }
                }
        }
        return curationDetailState
    }

    /**
     * Writes the shared freshArrivalState. Every call resets it to Loading, even when a Success is
     * already showing.
     */
    fun getFreshArrivalRailApi( discoverRequest: DiscoverRequest ) {
        freshArrivalState.value = DiscoverViewState.Loading

        viewModelScope.launch {
            freshArrivalUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val getFreshArrivalInfo = resultFromApi.value
                        freshArrivalState.value =
                            DiscoverViewState.Success(getFreshArrivalInfo)
                        // Only Success updates the cache, so after a failure
                        // freshArrivalStateResult still holds the previous fresh arrival data.
                        freshArrivalStateResult = getFreshArrivalInfo
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        freshArrivalState.value = DiscoverViewState.Failure(error)
                    }

                }
            }
        }

    }
   /**
    * Unlike the other cached results, this one is public and mutable, so code outside the class
    * can read it or overwrite it between requests.
    */
   var freshArrivalStateResult:DiscoverInfo?=null

    /**
     * Read-only view of freshArrivalState for observers.
     */
    val freshArrivalRailApiResult: StateFlow<DiscoverViewState>
        get() = freshArrivalState

    /**
     * Updates hashtagState and hashtagStateResult. Search results go through
     * getHashtagSearchResult instead, so the two never mix.
     */
    fun getHashtagRailApi( discoverRequest: DiscoverRequest ){
        hashtagState.value = HashtagViewState.Loading

        viewModelScope.launch {
            hashtagUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val getHashtagInfo = resultFromApi.value
                        hashtagState.value = HashtagViewState.Success(getHashtagInfo)
                        hashtagStateResult = getHashtagInfo
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        hashtagState.value = HashtagViewState.Failure(error)
                    }

                }
            }
        }
    }

    /**
     * Observers of the hashtag rail collect this. It never reflects search calls.
     */
    val hashtagRailApiResult: StateFlow<HashtagViewState>
        get() = hashtagState

    /**
     * Read-only view of hashtagSearchState. It stays Initial until getHashtagSearchResult is first
     * called.
     */
    val hashtagSearchRailApiResult: StateFlow<HashtagViewState>
        get() = hashtagSearchState

    /**
     * Runs hashtagSearchUseCase but maps the result into the same HashtagViewState type as the
     * rail. Only the flow it writes tells the two apart.
     */
    fun getHashtagSearchResult( discoverRequest: DiscoverRequest) {
        hashtagSearchState.value = HashtagViewState.Loading

        hashtagSearchJob?.cancel()
        hashtagSearchJob = viewModelScope.launch {
            hashtagSearchUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val getHashtagInfo = resultFromApi.value
                        hashtagSearchState.value = HashtagViewState.Success(getHashtagInfo)
                        hashtagSearchStateResult = getHashtagInfo
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        hashtagSearchState.value = HashtagViewState.Failure(error)
                    }

                }
            }
        }
    }

    /**
     * Shared-flow pattern: observers of profileRailApiResult see Loading, then the outcome of
     * whichever call finishes last.
     */
    fun getProfileRailApi( discoverRequest: DiscoverRequest  ) {
        profileState.value = DiscoverViewState.Loading

        viewModelScope.launch {
            profileUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val getProfileInfo = resultFromApi.value
                        profileState.value = DiscoverViewState.Success(getProfileInfo)
                        // Set after profileState, so a collector reacting to Success may run
                        // before this field holds the new value.
                        profileStateResult = getProfileInfo
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        profileState.value = DiscoverViewState.Failure(error)
                    }

                }
            }
        }

    }

    val profileRailApiResult: StateFlow<DiscoverViewState>
        get() = profileState

    /**
     * Read-only view of soundsSearchState. It holds Initial until the first sound search.
     */
    val soundsSearchApiResult: StateFlow<SoundsViewState>
    get() = soundsSearchState

    /**
     * Each search resets soundsSearchState to Loading and cancels the previous search, so an
     * older response never replaces a newer one.
     */
    fun getSoundsSearchData(discoverRequest: DiscoverRequest) {
        soundsSearchState.value = SoundsViewState.Loading

        soundsSearchJob?.cancel()
        soundsSearchJob = viewModelScope.launch {
            soundsUseCase.execute(
                discoverRequest
            ).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        val getSoundsBucket = resultFromApi.value
                        soundsSearchState.value = SoundsViewState.Success(getSoundsBucket)
                        // Holds the last successful sound search. It stays unchanged when a search
                        // fails.
                        soundsSearchData = getSoundsBucket
                    }
                    is ResultFromApi.Failure -> {
                        val error = resultFromApi.exception
                        soundsSearchState.value = SoundsViewState.Failure(error)
                    }

                }
            }
        }
    }
}
