/*
 * Holds in one mutable data class the values gathered for a video upload: identifiers, text,
 * visibility and category, flags, tagged users, content URLs, and sound and repost details.
 */
package com.qp.domain.entities.creator.upload

import com.qp.domain.entities.creator.tagUser.TaggedUser
import com.qp.domain.entities.feed.ContentUrlPram

/**
 * Every property has an empty or false default, so an instance can be built with no arguments and
 * filled in step by step; each construction makes its own empty contentUrl list.
 */
data class UploadVideoParams(
    var userId: String = "",
    var videoId: String = "",
    var s3Url: String = "",
    var title: String = "",
    var thumbnailUrl: String = "",
    var description: String = "",
    var follow: Boolean = false,
    var contentType: String = "",
    var visibility: String = "",
    var categoryId: String = "",
    var categoryName: String = "",
    var taggedUsers: List<TaggedUser> = listOf(),
    var metaKeys: String = "",
    var contentUrl: MutableList<ContentUrlPram> = mutableListOf(),
    var commentEnabled: Boolean = false,
    var likeEnabled: Boolean = false,
    var shareEnabled: Boolean = false,
    var downloadEnabled: Boolean = false,
    var soundId: String = "",
    var soundName: String = "",
    var soundThumbnail: String = "",
    var repost: Boolean = false,
    var originalVideoId: String = ""
)
