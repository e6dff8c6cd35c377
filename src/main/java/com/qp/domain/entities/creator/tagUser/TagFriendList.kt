/*
 * Pages TagFriendInfo entries the same way MusicList pages tracks; listFriend is empty when not
 * passed.
 */
package com.qp.domain.entities.creator.tagUser

import com.qp.domain.entities.commonResponse.BaseResponse

data class TagFriendList(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listFriend: List<TagFriendInfo> = emptyList()
): BaseResponse()
