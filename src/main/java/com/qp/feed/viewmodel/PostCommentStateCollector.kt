/*
 * Maps each emitted post comment API result onto the shared state flow, replacing its value with
 * Success carrying the comment or Failure carrying the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.PostComment
import com.qp.presentation.viewstate.PostCommentViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class PostCommentStateCollector<T> constructor(
    private val flow: MutableStateFlow<PostCommentViewState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a ResultFromApi makes this cast throw ClassCastException.
        when (val api = value as ResultFromApi<PostComment>) {
            is ResultFromApi.Success -> {

                flow.value = PostCommentViewState.Success(api.value)
            }
            is ResultFromApi.Failure -> {
                flow.value = PostCommentViewState.Failure(api.exception)
            }
        }
    }
}
