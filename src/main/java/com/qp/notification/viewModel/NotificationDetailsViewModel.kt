/*
 * Runs three independent network-backed actions for a notification detail screen: loading its
 * details, posting a comment and liking a post. Each action has its own read-only StateFlow for
 * the UI. Each public method sets its state to Loading synchronously, then launches a coroutine in
 * viewModelScope that collects the use case's flow of ResultFromApi values. A nested collector
 * class per action turns each Success or Failure into the matching view state and, on success,
 * keeps the payload in a private field. The three actions share no state, so their calls can
 * overlap freely.
 */
package com.qp.notification.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.notification.LikePostUseCase
import com.app.usecase.notification.NotificationDetailsUseCase
import com.app.usecase.notification.PostCommentUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.LikePostResponse
import com.qp.domain.entities.notification.LikeRequest
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.domain.entities.notification.NotificationDetailsRequest
import com.qp.domain.entities.notification.PostCommentRequest
import com.qp.domain.entities.notification.PostCommentResponse
import com.qp.notification.viewState.LikePostViewState
import com.qp.notification.viewState.NotificationDetailsViewState
import com.qp.notification.viewState.PostCommentViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationDetailsViewModel(
    private val notificationDetailsUseCase: NotificationDetailsUseCase,
    private val postCommentUseCase: PostCommentUseCase,
    private val  likePostUseCase: LikePostUseCase

    ) : ViewModel() {

    /**
     * Every state starts at Initial so observers get a value before any request; a StateFlow keeps
     * only its latest value, so a slow observer may miss the Loading step.
     */
    private val detailsState : MutableStateFlow<NotificationDetailsViewState> =
        MutableStateFlow(NotificationDetailsViewState.Initial)
    private val postCommentState : MutableStateFlow<PostCommentViewState> =
        MutableStateFlow(PostCommentViewState.Initial)

    private val likePostState: MutableStateFlow<LikePostViewState> =
        MutableStateFlow(LikePostViewState.Initial)

    // Last successful results, stored but not read elsewhere
    private var detailsStateResult: NotificationDetail? = null
    private var postCommentStateResult: PostCommentResponse? = null
    private var likePostStateResult: LikePostResponse? = null

    /**
     * Exposed through getters typed as StateFlow so only this class and its nested collectors can
     * write the states.
     */
    val detailsResult : StateFlow<NotificationDetailsViewState>
        get() = detailsState
    val  likePostResult: StateFlow<LikePostViewState>
        get() = likePostState
    val postCommentResult : StateFlow<PostCommentViewState>
        get() = postCommentState

    fun commentPost(request: PostCommentRequest) {
        // Loading is set before the launch, so observers see it at once; a second call before the
        // first finishes starts another collection, and whichever result arrives last is the one
        // left showing.
        postCommentState.value = PostCommentViewState.Loading
        viewModelScope.launch {
            postCommentUseCase.execute(
                request
            )
                .collect(PostCommentResultCollector(this@NotificationDetailsViewModel))
        }
    }

    fun getNotificationDetailsData(notificationRequest: NotificationDetailsRequest) {
        // Same pattern as commentPost: Loading first, then the use case's results replace it as
        // they are collected.
        detailsState.value = NotificationDetailsViewState.Loading
        viewModelScope.launch {
            notificationDetailsUseCase.execute(
                notificationRequest
            )
                .collect(NotificationDetailsResultCollector(this@NotificationDetailsViewModel))
        }
    }
    fun likePost(request: LikeRequest) {
        // Like commentPost, overlapping likes each run their own collection against this one
        // shared state.
        likePostState.value = LikePostViewState.Loading
        viewModelScope.launch {
            likePostUseCase.execute(
                request
            )
                .collect(LikePostResultCollector(this@NotificationDetailsViewModel))
        }
    }

   /**
    * Nested, not inner, so it gets the view model passed in, yet Kotlin still lets it write the
    * outer class's private fields; it handles every emission, so a flow that emits several results
    * updates the state each time.
    */
   class NotificationDetailsResultCollector(private val model: NotificationDetailsViewModel):
        FlowCollector<ResultFromApi<NotificationDetail>> {
        override suspend fun emit(value: ResultFromApi<NotificationDetail>) {
            when (value) {
                is ResultFromApi.Success -> {
                    model.detailsState.value =
                        NotificationDetailsViewState.Success(value.value)
                    // The payload is saved after the Success state is published.
                    model.detailsStateResult = value.value
                }
                is ResultFromApi.Failure -> model.detailsState.value =
                    NotificationDetailsViewState.Failure(value.exception)
            }
        }
    }

    class LikePostResultCollector(private val model: NotificationDetailsViewModel):
        FlowCollector<ResultFromApi<LikePostResponse>> {
        /**
         * Success unwraps value.value into the view state; Failure forwards only the exception and
         * leaves likePostStateResult untouched.
         */
        override suspend fun emit(value: ResultFromApi<LikePostResponse>) {
            when (value) {
                is ResultFromApi.Success -> {
                    model.likePostState.value =
                        LikePostViewState.Success(value.value)
                    model.likePostStateResult = value.value
                }
                is ResultFromApi.Failure -> model.likePostState.value =
                    LikePostViewState.Failure(value.exception)
            }
        }
    }
    class PostCommentResultCollector(private val model: NotificationDetailsViewModel):
        FlowCollector<ResultFromApi<PostCommentResponse>> {
        /**
         * A failed comment leaves any earlier successful response in postCommentStateResult.
         */
        override suspend fun emit(value: ResultFromApi<PostCommentResponse>) {
            when (value) {
                is ResultFromApi.Success -> {
                    model.postCommentState.value =
                        PostCommentViewState.Success(value.value)
                    model.postCommentStateResult = value.value
                }
                is ResultFromApi.Failure -> model.postCommentState.value =
                    PostCommentViewState.Failure(value.exception)
            }
        }
    }
}
