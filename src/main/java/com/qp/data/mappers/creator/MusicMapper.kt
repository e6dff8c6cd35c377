/*
 * Converts a music-list API response into a MusicList wrapped in ResultFromApi, running on the
 * caller's dispatcher. Missing track strings become empty strings and missing paging numbers
 * become 0. Any exception is returned as a failure, not thrown.
 */
package com.qp.data.mappers.creator

import com.qp.data.network.dto.creator.addMusic.AddMusicResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.music.MusicInfo
import com.qp.domain.entities.creator.music.MusicList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object MusicMapper  {

    suspend fun map(
        musicResDto: AddMusicResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<MusicList> = withContext(dispatcher) {
        try {
            // A null data list throws here, and the catch below turns that into a failure rather
            // than an empty list; every track gets a fixed false argument.
            val musicInfo = musicResDto.data!!.map {
                MusicInfo(
                    soundId = it.soundId ?: "",
                    soundUrl = it.soundUrl ?: "",
                    title = it.title ?: "",
                    description = it.description ?: "",
                    duration = it.duration ?: "",
                    thumbnail = it.thumbnail ?: "",
                    false,
                    artist = it.artist ?: ""
                )
            }.toMutableList()

            // The argument order is page, perPage, total, then the track list; status fields are
            // copied onto the result afterwards.
            val result =
                MusicList(musicResDto.page ?: 0, musicResDto.perPage ?: 0, musicResDto.total ?: 0, musicInfo).apply {
                    this.statusCode = musicResDto.statusCode
                    this.statusMessage = musicResDto.statusMessage
                    this.status = musicResDto.status
                }

            ResultFromApi.success(result)
        } catch (e: Throwable) {
            ResultFromApi.failure<MusicList>(e)
        }
    }
}
