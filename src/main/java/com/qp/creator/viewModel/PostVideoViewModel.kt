/*
 * Backs the post-video screen by turning each creator use case into view states. Category list and
 * auto-suggestion requests publish into two shared flows held by the ViewModel. The other requests
 * each return a new flow per call. Every flow-based method sets Loading synchronously, then
 * launches in viewModelScope and maps each ResultFromApi emission to Success or Failure. Some
 * success payloads are also kept in private fields. The draft methods are suspend functions that
 * call their use cases directly in the caller's coroutine.
 */
package com.qp.creator.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.creator.AutoSuggestionUseCase
import com.app.usecase.creator.CategoryListUseCase
import com.app.usecase.creator.InsertDraftVideoUseCase
import com.app.usecase.creator.S3UrlUseCase
import com.app.usecase.creator.TagFriendUseCase
import com.app.usecase.creator.UpdateDraftVideoUseCase
import com.app.usecase.creator.UploadVideoOnSignedUrlUseCase
import com.app.usecase.creator.UploadVideoUseCase
import com.app.usecase.profile.ProfileRemoveDraftVideoUseCase
import com.app.usecase.profile.TermsConditionUseCase
import com.qp.creator.viewState.AutoSuggestionViewState
import com.qp.creator.viewState.CategoryListViewState
import com.qp.creator.viewState.S3UrlViewState
import com.qp.creator.viewState.TagFriendViewState
import com.qp.creator.viewState.TermConditionViewState
import com.qp.creator.viewState.UploadVideoOnSignedUrlViewState
import com.qp.creator.viewState.UploadVideoViewState
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo
import com.qp.domain.entities.creator.category.CategoryList
import com.qp.domain.entities.creator.category.CategoryParams
import com.qp.domain.entities.creator.upload.S3Url
import com.qp.domain.entities.creator.upload.SignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.database.DraftVideo
import com.qp.presentation.viewstate.AnalyticEventViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Every coroutine launched here belongs to viewModelScope, so all in-flight requests stop emitting
 * once the ViewModel is cleared.
 */
class PostVideoViewModel(
    private val categoryListUseCase: CategoryListUseCase,
    private val s3UrlUseCase: S3UrlUseCase,
    private val uploadVideoUseCase: UploadVideoUseCase,
    private val tagFriendUseCase: TagFriendUseCase,
    private val termsConditionUseCase: TermsConditionUseCase,
    private val autoSuggestionUseCase: AutoSuggestionUseCase,
    private val uploadVideoOnSignedUrlUseCase: UploadVideoOnSignedUrlUseCase,
    private val insertDraftVideoUseCase: InsertDraftVideoUseCase,
    private val updateDraftVideoUseCase: UpdateDraftVideoUseCase,
    private val profileRemoveDraftVideoUseCase: ProfileRemoveDraftVideoUseCase,
    private val analyticsEventUseCase: AnalyticsEventUseCase
) : ViewModel() {


    /**
     * This flow is shared by every call to getCategoryList, so a new request overwrites the state
     * of the previous one. If two requests overlap, their emissions can interleave and the last
     * one written wins.
     */
    private val categoryListState = MutableStateFlow<CategoryListViewState>(CategoryListViewState.Initial)
    /**
     * This flow is shared the same way by every getAutoSuggestionHashtagChallenge call.
     */
    private val autoSuggestionState = MutableStateFlow<AutoSuggestionViewState>(AutoSuggestionViewState.Initial)

    /**
     * Exposes the same object as categoryListState but typed as read-only StateFlow, so observers
     * cannot assign values through this property.
     */
    val categoryListResult: StateFlow<CategoryListViewState>
        get() = categoryListState

    /**
     * Read-only view over autoSuggestionState; observers hold the same underlying instance.
     */
    val autoSuggestionResult: StateFlow<AutoSuggestionViewState>
        get() = autoSuggestionState

    // Last successful responses
    private var categoryList: CategoryList? = null
    /**
     * Written only on Success. A later Failure leaves the previous payload in place rather than
     * clearing it.
     */
    private var autoSuggestionStateResult: AutoSuggestionInfo? = null
    /**
     * Set only after getS3Url succeeds; stays null until the first successful response.
     */
    private var s3Url: S3Url? = null
    /**
     * Set only after uploadVideoOnSignedUrl succeeds; failures keep the earlier value.
     */
    private var responseBody: UploadVideoOnSignedUrlInfo? = null

    /*Analytic event tracking*/

    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> = MutableStateFlow<AnalyticEventViewState>(AnalyticEventViewState.Initial).also {
        // Loading is set before the coroutine starts, so the returned flow already holds Loading
        // when the caller receives it. A collector that subscribes afterwards never sees Initial,
        // because StateFlow keeps only the latest value.
        it.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            // collect runs for every emission until the use case flow completes. Each result
            // replaces the flow's value, and StateFlow skips a value equal to the current one.
            analyticsEventUseCase.execute(request).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        it.value = AnalyticEventViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        it.value = AnalyticEventViewState.Failure(result.exception)
                    }
                }
            }
        }
    }

    /**
     * Auto-suggestion for Hashtag & Challenge
     */

    fun getAutoSuggestionHashtagChallenge(params: CreatorParams) {
        // Overwrites whatever the shared flow held from an earlier request, including a previous
        // Success, before the new request starts.
        autoSuggestionState.value = AutoSuggestionViewState.Loading
        viewModelScope.launch {
            autoSuggestionUseCase.execute(params).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        autoSuggestionState.value = AutoSuggestionViewState.Success(result.value)
                        // The payload is published to observers first and cached afterwards, so an
                        // observer reacting to Success may still find the old cached value.
                        autoSuggestionStateResult = result.value
                    }
                    is ResultFromApi.Failure -> {
                        autoSuggestionState.value = AutoSuggestionViewState.Failure(result.exception)
                    }

                }

            }
        }
    }

    /**
     * Category List
     */

    fun getCategoryList(params: CategoryParams) {

        categoryListState.value = CategoryListViewState.Loading
        viewModelScope.launch {

            // Each call launches its own collector. Calling again while one is running leaves both
            // collectors writing to categoryListState.
            categoryListUseCase.execute(params).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        categoryListState.value = CategoryListViewState.Success(result.value)
                        categoryList = result.value
                    }
                    is ResultFromApi.Failure -> {
                        categoryListState.value = CategoryListViewState.Failure(result.exception)
                    }

                }

            }
        }

    }

    /**
     * Get S3Url - This url will use to upload video file
     */

    fun getS3Url(signedUrlParams: SignedUrlParams): MutableStateFlow<S3UrlViewState> = MutableStateFlow<S3UrlViewState>(S3UrlViewState.Initial).also {
        // Each call builds a new flow, so the caller must keep the returned reference. Calling
        // again does not update flows handed out earlier.
        it.value = S3UrlViewState.Loading
        viewModelScope.launch {
            s3UrlUseCase.execute(signedUrlParams).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        it.value = S3UrlViewState.Success(result.value)
                        // The cache is written only on Success, in addition to the Success state
                        // published to the returned flow.
                        s3Url = result.value
                    }
                    is ResultFromApi.Failure -> {
                        it.value = S3UrlViewState.Failure(result.exception)
                    }

                }

            }
        }
    }

    /**
     * Tag Friend
     */

    fun getTaggedFriend(params: CreatorParams): MutableStateFlow<TagFriendViewState> = MutableStateFlow<TagFriendViewState>(TagFriendViewState.Initial).also {
        // Nothing from this result is cached; the returned flow is the only place it is kept.
        it.value = TagFriendViewState.Loading
        viewModelScope.launch {
            tagFriendUseCase.execute(params).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        it.value = TagFriendViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        it.value = TagFriendViewState.Failure(result.exception)
                    }

                }

            }
        }
    }

    /**
     * Terms & Condition
     */
    fun getTermConditionUrl(appId: String): MutableStateFlow<TermConditionViewState> = MutableStateFlow<TermConditionViewState>(TermConditionViewState.Initial).also {
        // The appId is passed unchanged to the use case; the result lives only in the returned
        // flow.
        it.value = TermConditionViewState.Loading
        viewModelScope.launch {
            termsConditionUseCase.execute(appId).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        it.value = TermConditionViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        it.value = TermConditionViewState.Failure(result.exception)
                    }

                }

            }
        }
    }

    /**
     * run only executes the block with viewModelScope as its receiver and does not launch
     * anything. The use case call therefore runs in the caller's coroutine, and its cancellation
     * follows the caller's context, not viewModelScope.
     */
    suspend fun insertDraftVideo(draftVideo: DraftVideo) {
        viewModelScope.run {
            insertDraftVideoUseCase.execute(draftVideo)
        }
    }

    /**
     * Uses the same run pattern as insertDraftVideo, so the update runs directly in the calling
     * coroutine.
     */
    suspend fun updateDraftVideo(draftVideo: DraftVideo) {
        viewModelScope.run {
            updateDraftVideoUseCase.execute(draftVideo)
        }
    }

    /**
     * The draft is removed by its Int id, in the caller's coroutine, through the same run pattern.
     */
    suspend fun removeDraftVideo(id: Int) {
        viewModelScope.run {
            profileRemoveDraftVideoUseCase.execute(id)
        }
    }

    /**
     * Upload video
     */
    fun uploadVideo(params: UploadVideoParams): MutableStateFlow<UploadVideoViewState> = MutableStateFlow<UploadVideoViewState>(UploadVideoViewState.Initial).also {
        // Like the other per-call methods, the caller gets a flow already in Loading.
        it.value = UploadVideoViewState.Loading
        viewModelScope.launch {
            uploadVideoUseCase.execute(params).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        it.value = UploadVideoViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        it.value = UploadVideoViewState.Failure(result.exception)
                    }

                }

            }
        }
    }

    /**
     * Upload video on S3 signed url
     */
    fun uploadVideoOnSignedUrl(params: UploadVideoOnSignedUrlParams): MutableStateFlow<UploadVideoOnSignedUrlViewState> = MutableStateFlow<UploadVideoOnSignedUrlViewState>(UploadVideoOnSignedUrlViewState.Initial).also {
        // The signed-URL upload gets its own flow per call, so several uploads can be tracked
        // independently.
        it.value = UploadVideoOnSignedUrlViewState.Loading
        viewModelScope.launch {
            uploadVideoOnSignedUrlUseCase.execute(params).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        it.value = UploadVideoOnSignedUrlViewState.Success(result.value)
                        // Only the most recent successful upload response is kept, and each
                        // success replaces the previous one.
                        responseBody = result.value
                    }
                    is ResultFromApi.Failure -> {
                        it.value = UploadVideoOnSignedUrlViewState.Failure(result.exception)
                    }

                }

            }
        }
    }


}
