/*
 * Lists the states of a repost check; a when over them needs no else, and Initial and Loading are
 * singletons compared by identity.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.creator.upload.CheckRepostVideo

sealed class CheckRepostVideoViewState {
    object Initial : CheckRepostVideoViewState()

    object Loading : CheckRepostVideoViewState()

    data class Success(val checkRepostVideo: CheckRepostVideo) : CheckRepostVideoViewState()

    data class Failure(val throwable: Throwable) : CheckRepostVideoViewState()
}
