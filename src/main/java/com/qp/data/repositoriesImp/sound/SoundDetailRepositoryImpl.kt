/*
 * Loads a sound's detail, and a page of videos for that sound, from SoundDetailApi and converts
 * each network response into a domain ResultFromApi. Both methods take one path: call the API,
 * then on success swap the body for the mapped domain value while keeping status code and headers,
 * then toResult and flatten. Failures skip mapping. The injected dispatcher is used only by being
 * handed to the mappers.
 */
package com.qp.data.repositoriesImp.sound

import com.qp.data.mappers.SoundDetailMapper
import com.qp.data.mappers.feed.FeedVideoMapper
import com.qp.data.network.api.SoundDetailApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.soundDetail.SoundDetailData
import com.qp.domain.flatten
import com.qp.domain.repositories.SoundDetailRepository
import kotlinx.coroutines.CoroutineDispatcher

class SoundDetailRepositoryImpl(
    private val soundDetailApi: SoundDetailApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : SoundDetailRepository {
    override suspend fun getSoundDetail(soundId: String): ResultFromApi<SoundDetailData> {
        // A null soundId is passed to the API as is, with no check here.
        return when (val result = soundDetailApi.getSoundDetail(soundId)) {
            is NetworkResponse.Success -> {
                val newResult = NetworkResponse.Success(
                    statusCode = result.statusCode,
                    headers = result.headers,
                    SoundDetailMapper.map(result.value, coroutineDispatcher)
                )
                newResult.toResult().flatten()
            }

            is NetworkResponse.Failure -> result.toResult().flatten()
        }
    }

    /**
     * limit and offset go to the API unchanged as paging parameters, and the returned videos are
     * mapped by FeedVideoMapper into a HomeFeed.
     */
    override suspend fun getSoundVideos(
        limit: Int,
        offset: Int,
        soundId: String
    ): ResultFromApi<HomeFeed> {
        return when (val result = soundDetailApi.getSoundVideos(
            limit = limit,
            offset = offset,
            soundId = soundId
        )) {
            is NetworkResponse.Success -> {
                val newResult = NetworkResponse.Success(
                    statusCode = result.statusCode,
                    headers = result.headers,
                    FeedVideoMapper.map(result.value, coroutineDispatcher)
                )
                newResult.toResult().flatten()
            }

            is NetworkResponse.Failure -> result.toResult().flatten()
        }
    }
}
