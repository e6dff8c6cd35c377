/*
 * Turns an auto-suggestion response DTO into the domain AutoSuggestionInfo on the supplied
 * dispatcher. Paging counters, a video list and a hashtag list are copied with null-safe defaults.
 * The search text comes from the request params rather than the response. The response status
 * fields are written last, after the object is built. A throwable thrown anywhere in the mapping
 * is returned as a failure result instead of being rethrown.
 */
package com.qp.data.mappers.creator

import com.qp.data.network.dto.creator.autoSuggestion.AutoSuggestionInfoDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionData
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionHashtagItem
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionVideoItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object AutoSuggestionMapper {

    /**
     * params is read only for its search value, so the result carries the query text the caller
     * sent alongside the suggestions.
     */
    suspend fun map(
        autoSuggestionInfoDto: AutoSuggestionInfoDto,
        dispatcher: CoroutineDispatcher,
        params: CreatorParams
    ): ResultFromApi<AutoSuggestionInfo> {
        // withContext runs the mapping on dispatcher and suspends the caller until it returns, so
        // the caller stays on its own dispatcher.
        return withContext(dispatcher) {
            try {
                // Missing total, page and perPage default to 0, and a missing data object or
                // missing list yields an empty list, so consumers never see null collections; for
                // example a response with data = null gives AutoSuggestionData holding two empty
                // lists.
                ResultFromApi.success(
                    AutoSuggestionInfo(
                        total = autoSuggestionInfoDto.total ?: 0,
                        page = autoSuggestionInfoDto.page ?: 0,
                        perPage = autoSuggestionInfoDto.perPage ?: 0,
                        data = AutoSuggestionData(
                            autoSuggestionInfoDto.data?.videos?.map {
                                // Each video text field falls back to an empty string and duration
                                // falls back to 0, so a video DTO carrying only an id still maps,
                                // with every other field blank.
                                AutoSuggestionVideoItem(
                                    id = it.id.orEmpty(),
                                    videoId = it.videoId.orEmpty(),
                                    title = it.title.orEmpty(),
                                    thumbnailUrl = it.s3Url.orEmpty(),
                                    s3Url = it.s3Url.orEmpty(),
                                    soundUrl = it.soundUrl.orEmpty(),
                                    categoryName = it.categoryName.orEmpty(),
                                    userId = it.userId.orEmpty(),
                                    categoryId = it.categoryId.orEmpty(),
                                    status = it.status.orEmpty(),
                                    type = it.type.orEmpty(),
                                    viewsCount = it.viewsCount.orEmpty(),
                                    commentCount = it.commentCount.orEmpty(),
                                    likeCount = it.likeCount.orEmpty(),
                                    visibility = it.visibility.orEmpty(),
                                    videoOwnerName = it.videoOwnerName.orEmpty(),
                                    topicId = it.topicId.orEmpty(),
                                    topicCreatedAt = it.topicCreatedAt.orEmpty(),
                                    thumbnailUrls = it.thumbnailUrls,
                                    createdAt = it.createdAt.orEmpty(),
                                    updatedAt = it.updatedAt.orEmpty(),
                                    duration = it.duration ?: 0,
                                    videoUrls = it.videoUrls.orEmpty(),
                                    description = it.description.orEmpty()
                                )
                            } ?: listOf(),
                            autoSuggestionInfoDto.data?.hashtags?.map {
                                // Hashtag items follow the same rule: strings default to empty,
                                // and videoCount and isChallenge default to 0; isChallenge stays
                                // an integer flag here, not a Boolean.
                                AutoSuggestionHashtagItem(
                                    status = it.status.orEmpty(),
                                    videoCount = it.videoCount ?: 0,
                                    createdBy = it.createdBy.orEmpty(),
                                    backgroundImage = it.backgroundImage.orEmpty(),
                                    bannerImage = it.bannerImage.orEmpty(),
                                    image = it.image.orEmpty(),
                                    description = it.description.orEmpty(),
                                    title = it.title.orEmpty(),
                                    id = it.id.orEmpty(),
                                    hashtagId = it.hashtagId.orEmpty(),
                                    createdAt = it.createdAt.orEmpty(),
                                    updatedAt = it.updatedAt.orEmpty(),
                                    createdTimestamp = it.createdTimestamp.orEmpty(),
                                    updatedTimestamp = it.updatedTimestamp.orEmpty(),
                                    isChallenge = it.isChallenge ?: 0,
                                    startDate = it.startDate.orEmpty(),
                                    endDate = it.endDate.orEmpty()
                                )
                            }.orEmpty()
                        ),
                        searchKeyword = params.search
                    ).also {
                        // The status fields are mutable properties assigned after construction and
                        // are copied from the DTO as they are, without defaults.
                        it.statusCode = autoSuggestionInfoDto.statusCode
                        it.statusMessage = autoSuggestionInfoDto.statusMessage
                        it.status = autoSuggestionInfoDto.status
                    }
                )
            } catch (throwable: Throwable) {
                // Catching Throwable means anything thrown while building the lists reaches the
                // caller as a failure value to inspect.
                ResultFromApi.failure(throwable)
            }
        }
    }
}
