/*
 * Declares suspending lookups keyed by a sound id: its SoundDetailData, and its videos as a
 * HomeFeed page taking limit and offset.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.soundDetail.SoundDetailData

interface SoundDetailRepository {
    suspend fun getSoundDetail(soundId: String): ResultFromApi<SoundDetailData>
    suspend fun getSoundVideos(
        limit: Int,
        offset: Int,
        soundId: String
    ): ResultFromApi<HomeFeed>
}
