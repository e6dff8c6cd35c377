/*
 * Discover screen queries, each driven by a single DiscoverRequest. They cover profiles, hashtags
 * and hashtag search, sounds, challenges and challenge search, categories, category-wise videos,
 * fresh arrivals, all videos and all categories. Several calls share a return type: getProfile,
 * getCategories, getCategoryWiseVideo and getFreshArrival all yield DiscoverInfo.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.AllCategories
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.allVideo.AllVideoInfo
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo
import com.qp.domain.entities.discover.sounds.DiscoverSoundsData

interface DiscoverRepository {

    suspend fun getProfile(discoverReq: DiscoverRequest) : ResultFromApi<DiscoverInfo>

    suspend fun getHashtag(discoverReq: DiscoverRequest) : ResultFromApi<DiscoverHashtagInfo>

    /**
     * Returns the same DiscoverHashtagInfo type as getHashtag, from the same request type.
     */
    suspend fun getHashtagSearch(discoverReq: DiscoverRequest) : ResultFromApi<DiscoverHashtagInfo>

    suspend fun getSounds(discoverReq: DiscoverRequest): ResultFromApi<DiscoverSoundsData>

    suspend fun getChallenges(discoverReq: DiscoverRequest) : ResultFromApi<DiscoverChallenges>

    /**
     * Returns the same DiscoverChallenges type as getChallenges.
     */
    suspend fun getChallengesSearch(discoverReq: DiscoverRequest) : ResultFromApi<DiscoverChallenges>

    suspend fun getCategories(discoverReq: DiscoverRequest) : ResultFromApi<DiscoverInfo>

    suspend fun getCategoryWiseVideo(discoverReq: DiscoverRequest) : ResultFromApi<DiscoverInfo>

    suspend fun getFreshArrival(discoverReq: DiscoverRequest) : ResultFromApi<DiscoverInfo>

    suspend fun getAllVideos(discoverReq: DiscoverRequest) : ResultFromApi<AllVideoInfo>

    /**
     * Same request as getAllVideos, but the result is a String rather than AllVideoInfo.
     */
    suspend fun getAllVideosInString(discoverReq: DiscoverRequest) : ResultFromApi<String>

    suspend fun getAllCategories(discoverReq: DiscoverRequest) : ResultFromApi<AllCategories>

}
