/*
 * States of a request for the viewer's likes on a list of videos: Success holds the list of liked
 * video ids.
 */
package com.qp.presentation.player.viewstate

import com.qp.domain.entities.feed.like.VideoLikeList

sealed class LikeViewState {
    object Initial : LikeViewState()
    object Loading : LikeViewState()
    data class Success(val likeList: VideoLikeList) : LikeViewState()
    data class Failure(val throwable: Throwable) : LikeViewState()
}
