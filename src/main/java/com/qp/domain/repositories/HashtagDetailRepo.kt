/*
 * Hashtag detail queries: details by hashtag id, recent items from a RecentHashtagRequest, and
 * paged videos by limit, offset and hashtag id. The recent and video lookups each come in a typed
 * form and a String form.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo
import com.qp.domain.entities.hashtagDetail.HashtagRecentInfo

interface HashtagDetailRepo {

    suspend fun getHashtagDetail(hashtagId: String): ResultFromApi<HashtagDetailInfo>

    suspend fun getHashtagRecent(recentHashtagRequest: RecentHashtagRequest): ResultFromApi<HashtagRecentInfo>

    /**
     * Same request as getHashtagRecent, returning a String instead of HashtagRecentInfo.
     */
    suspend fun getHashtagRecentInString(recentHashtagRequest: RecentHashtagRequest): ResultFromApi<String>

    suspend fun getHashtagVideos(
        limit: Int,
        offset: Int,
        hashtagId: String
    ): ResultFromApi<HomeFeed>

    /**
     * Same arguments as getHashtagVideos, returning a String instead of HomeFeed.
     */
    suspend fun getHashtagVideosToString(
        limit: Int,
        offset: Int,
        hashtagId: String
    ): ResultFromApi<String>

}
