/*
 * Converts curation API transfer objects into domain responses wrapped in ResultFromApi, running
 * the work on a dispatcher the caller supplies. Both map overloads build their widget data through
 * getWidgetData and copy page, perPage and total, using 0 when any of these is null. They then
 * copy the status fields onto the finished response. Any throwable raised while mapping becomes a
 * failure result rather than propagating.
 */
package com.qp.data.mappers

import com.qp.data.network.curation.WidgetDataDto
import com.qp.data.network.curation.WidgetDetailDataDto
import com.qp.data.network.curation.WidgetResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.curation.WidgetDetailResponse
import com.qp.domain.entities.curation.WidgetResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object CurationMapper {
    /**
     * Maps every element of data in order, so the widget list keeps the DTO's size and order. An
     * empty data list yields a response with no widgets.
     */
    suspend fun map(widgetResponseDto: WidgetResponseDto, dispatcher: CoroutineDispatcher): ResultFromApi<WidgetResponse> =
        withContext(dispatcher) {
            try {
                val mappedData = mutableListOf<WidgetData>()
                widgetResponseDto.data.forEach {
                    mappedData.add(getWidgetData(it))
                }
                // A null page, perPage or total becomes 0, so callers cannot tell an absent value
                // from a real zero.
                val response = WidgetResponse(
                    mappedData,
                    widgetResponseDto.page ?: 0,
                    widgetResponseDto.perPage ?: 0,
                    widgetResponseDto.total ?: 0
                )
                // Status fields are set as properties after construction and are copied unchanged,
                // with no default applied.
                response.statusCode = widgetResponseDto.statusCode
                response.statusMessage = widgetResponseDto.statusMessage
                response.status = widgetResponseDto.status
                return@withContext ResultFromApi.success(response)
            } catch (throwable: Throwable) {
                // Any error thrown while mapping, including one from a nested converter, is
                // returned as a failure result, so callers get a ResultFromApi rather than an
                // exception.
                return@withContext ResultFromApi.failure(throwable)
            }
        }

    /**
     * Maps a single widget. If data is null, getWidgetData still returns a WidgetData filled with
     * defaults instead of failing.
     */
    suspend fun map(widgetDetailResponseDto: WidgetDetailDataDto, dispatcher: CoroutineDispatcher): ResultFromApi<WidgetDetailResponse> =
        withContext(dispatcher) {
            try {
                val response =
                    WidgetDetailResponse(
                        getWidgetData(widgetDetailResponseDto.data),
                        widgetDetailResponseDto.page ?: 0, widgetDetailResponseDto.perPage ?: 0, widgetDetailResponseDto.total ?: 0,
                    )
                response.statusCode = widgetDetailResponseDto.statusCode
                response.statusMessage = widgetDetailResponseDto.statusMessage
                response.status = widgetDetailResponseDto.status
                return@withContext ResultFromApi.success(response)
            } catch (throwable: Throwable) {
                return@withContext ResultFromApi.failure(throwable)
            }
        }

    /**
     * Maps a widget DTO to its domain model, using empty or zero defaults for missing fields.
     */
    private fun getWidgetData(widgetDataDto: WidgetDataDto?) =
        WidgetData(
            widgetDataDto?.contentType ?: "",
            widgetDataDto?.placement ?: "",
            widgetDataDto?.railId ?: "",
            widgetDataDto?.railName ?: "",
            widgetDataDto?.thumbnailUrl ?: "",
            widgetDataDto?.itemCount ?: 0,
            widgetDataDto?.position ?: 0,
            widgetDataDto?.type ?: "",
            widgetDataDto?.data?.map {
                // Absent text becomes an empty string and absent counts become 0, except
                // followers, which defaults to -1. In description, every run of whitespace,
                // including newlines, collapses to one space, so "a\n\n b" becomes "a b". A null
                // element in the list still yields a RailItem, so the item count is preserved.
                RailItem(
                    assetId = it?.assetId ?: "",
                    bannerUrl = it?.bannerUrl ?: "",
                    category = getCategory(it?.category),
                    challenge = getChallenge(it?.challengeDto),
                    contentType = it?.contentType ?: "",
                    description = it?.description?.replace("\\s+".toRegex(), " ")
                        ?: "",
                    displayName = it?.displayName ?: "",
                    duration = it?.duration ?: "",
                    firstName = it?.firstName ?: "",
                    followers = it?.followers ?: -1,
                    hashtag = toHashtagInfo(it?.hashtag),
                    id = it?.id ?: "",
                    lastName = it?.lastName ?: "",
                    likeCount = it?.likeCount ?: 0,
                    ordering = it?.ordering ?: 0,
                    playCount = it?.playCount ?: "",
                    pristineImage = it?.pristineImage ?: "",
                    profile = getProfile(it?.profile),
                    thumbnail = it?.thumbnail ?: "",
                    url = it?.url ?: "",
                    videoInfo = toVideoInfo(it?.video),
                    viewCount = it?.viewCount ?: 0,
                    commentCount = it?.commentCount ?: 0,
                    videoCount = it?.videoCount ?: 0,
                    topicId = it?.topicId ?: "",
                    userId = it?.userId ?: "",
                    contentUrl = it?.contentUrlDto?.map {
                        // Each content URL is converted one by one, and a null contentUrlDto list
                        // becomes an empty list.
                        toContentUrl(it)
                    } ?: listOf()
                )
            } ?: listOf(),
        )
}
