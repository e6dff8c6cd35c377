/*
 * Holds one video's metadata, counts and like state as a serializable value, with equality and
 * copy generated over every field.
 */
package com.qp.domain.entities.feed.timeLine

import java.io.Serializable

/**
 * Serializing needs each passed list instance to be serializable too; the counts and the like flag
 * stay mutable.
 */
data class UserVideoInfo(
    var topicId: String, var userId: String, var hashtags: List<String>,
    var description: String, var thumbnailUrl: String, var name: String, var videoId: String, val fullTitle: String,val shortTitle: String,val deeplinkUrl: String,
    var commentCount: Long, var viewsCount: Long,
    var likeCount: Long, var shareCount: Long, val mpd: String,val m3u8: String,
    var isVideoLike: Boolean, val imageUri: String, val mediaType: String, val mediaSubType: String,val sbu: String,
     val contentSubject: String, val fullSynopsis: String, val genres: List<String>, val contributors: List<String>,val characters: List<String>
): Serializable {
}
