/*
 * Converts a sound detail DTO into the domain SoundDetailData on the supplied dispatcher,
 * replacing each missing item field with an empty string or zero. The top-level status code,
 * message and status are then copied onto the result. Any exception thrown while building the
 * result is returned as a ResultFromApi failure rather than propagated.
 */
package com.qp.data.mappers

import com.qp.data.network.dto.soundDetail.SoundDetailDataDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.soundDetail.SoundDetailData
import com.qp.domain.entities.soundDetail.SoundDetailItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object SoundDetailMapper {
    
    suspend fun map(
        soundDto: SoundDetailDataDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<SoundDetailData> {
        return withContext(dispatcher) {
            return@withContext kotlin.runCatching {

                val soundData = SoundDetailItem(
                    soundId = soundDto?.data?.soundId ?: "",
                    title = soundDto?.data?.title ?: "",
                    name = soundDto?.data?.name ?: "",
                    duration = soundDto?.data?.duration ?: "",
                    artist = soundDto?.data?.artist ?: "",
                    language = soundDto?.data?.language ?: "",
                    type = soundDto?.data?.type ?: "",
                    // Collapse runs of whitespace into single spaces
                    description = "${soundDto?.data?.description ?: ""}".replace(
                        regex = "\\s+".toRegex(),
                        replacement = " "
                    ),
                    status = soundDto?.data?.status ?: "",
                    thumbnail = soundDto?.data?.thumbnail ?: "",
                    soundUrl = soundDto?.data?.soundUrl ?: "",
                    createdAt = soundDto?.data?.createdAt ?: "",
                    updatedAt = soundDto?.data?.updatedAt ?: "",
                    createdTimestamp = soundDto?.data?.createdTimestamp ?: 0,
                    updatedTimestamp = soundDto?.data?.updatedTimestamp ?: 0,
                    projectId = soundDto?.data?.projectId ?: "",
                    businessId = soundDto?.data?.businessId ?: "",
                )

                val soundDetailData = SoundDetailData(data = soundData)
                // These status fields are assigned after construction; a missing response gives
                // 0 and empty strings.
                soundDetailData?.statusCode = soundDto?.statusCode ?: 0
                soundDetailData?.statusMessage = soundDto?.statusMessage ?: ""
                soundDetailData?.status = soundDto?.status ?: ""

                ResultFromApi.success(soundDetailData)

            }.getOrElse {
                ResultFromApi.failure(it)
            }
        }

    }
}
