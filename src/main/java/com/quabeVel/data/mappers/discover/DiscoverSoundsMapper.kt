/*
 * Maps a discover-sounds DTO into a DiscoverSoundsData domain object, returned inside a
 * ResultFromApi and built on the given dispatcher. Null string fields on each sound item become
 * empty strings. The response's status code, message and status are then copied over unchanged. A
 * thrown error yields a failure result.
 */
package com.quabeVel.data.mappers.discover

import com.qp.data.network.dto.discover.sounds.DiscoverSoundsDataDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.sounds.DiscoverSoundsData
import com.qp.domain.entities.discover.sounds.DiscoverSoundsItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DiscoverSoundsMapper {

    suspend fun map (
        discoverSoundsDataDto: DiscoverSoundsDataDto,
        dispatcher: CoroutineDispatcher,
        ): ResultFromApi<DiscoverSoundsData> =
        withContext(dispatcher){
            try {
                val soundsData = DiscoverSoundsData(
                    discoverSoundsDataDto.data.map {
                        DiscoverSoundsItem(
                            thumbnail = it.thumbnail ?: "",
                            artist = it.artist ?: "",
                            businessId = it.businessId ?: "",
                            description = it.description ?: "",
                            language = it.language ?: "",
                            title = it.title ?: "",
                            soundId = it.soundId ?: "",
                            duration = it.duration ?: "",
                            createdAt = it.createdAt ?: "",
                            name = it.name ?: "",
                            projectId = it.projectId ?: "",
                            soundUrl = it.soundUrl ?: "",
                            status = it.status ?: "",
                            updatedAt = it.updatedAt ?: "",
                        )
                    }
                ).apply {
                    // Status fields are assigned after construction and copied without defaults,
                    // unlike the item fields.
                    this.statusCode = discoverSoundsDataDto.statusCode
                    this.statusMessage = discoverSoundsDataDto.statusMessage
                    this.status = discoverSoundsDataDto.status
                }


                return@withContext ResultFromApi.success(soundsData)
            }catch (e: Throwable) {
                return@withContext ResultFromApi.failure(e)

            }

        }
}
