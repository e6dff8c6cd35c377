/*
 * States of a tag-friend list load; only Success and Failure carry a payload.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.creator.tagUser.TagFriendList

sealed class TagFriendViewState {

    object Initial : TagFriendViewState()

    object Loading : TagFriendViewState()

    data class Success(
        val tagFriendList: TagFriendList
    ) : TagFriendViewState()

    data class Failure(val throwable: Throwable) : TagFriendViewState()
}
