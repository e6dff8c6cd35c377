/*
 * Converts a discover-widget network response into the domain `DiscoverInfo`, wrapped in a
 * `ResultFromApi`. `map` is the entry point: on the given dispatcher it turns each rail item DTO
 * into a `RailItem` through `getWidgetData`, then copies the response's status fields onto the
 * result. `getWidgetData` replaces every missing string with "" and every missing number with 0,
 * and builds nested users, hashtags, media and products the same way, so the domain objects never
 * hold nulls for these fields. Any exception thrown while mapping is returned as a failure result
 * and is not rethrown.
 */
package com.qp.data.mappers.discover

import com.qp.data.network.dto.discover.RailItemDto
import com.qp.data.network.dto.discover.WidgetDataDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.RailItem
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.UserInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no state, so `map` can be called from any coroutine at once.
 */
object DiscoverMapper {

    /**
     * Maps one rail item field by field. Null lists become empty lists, and `shoppable` is true
     * only when the DTO value is exactly true, so null counts as false.
     */
    private fun getWidgetData(
        data: RailItemDto
    ): RailItem {
        // The description's runs of whitespace, newlines included, collapse to single spaces, so
        // "a  b\n c" becomes "a b c".
        return RailItem(
            categoryId = data.categoryId ?: "",
            categoryName = data.categoryName ?: "",
            coverImage = data.coverImage ?: "",
            followersCount = data.followersCount ?: "",
            fullName = data.fullName ?: "",
            userName = data.userName ?: "",
            profileImage = data.profileImage ?: "",
            description = (data.description ?: "").replace(Regex("\\s+"), " "),
            userId = data.userId ?: "",
            soundId = data.soundId ?: "",
            soundUrl = data.soundUrl ?: "",
            type = data.type ?: "",
            follow = data.follow,
            viewsCount = data.viewsCount,
            commentCount = data.commentCount,
            likeCount = data.likeCount,
            thumbnailUrl = data.thumbnailUrl ?: "",
            title = data.title ?: "",
            id = data.id ?: "",
            videoId = data.videoId ?: "",
            topicId = data.topicId ?: "",
            isLike = data.isLike,
            taggedUsers = data.taggedUsers?.map {
                // A tagged user's `followersCount` is always 0 here, even though the owner `user`
                // below reads it from the DTO.
                UserInfo(
                    email = it.email ?: "",
                    followersCount = 0,
                    profileImageUrl = it.profileImageUrl ?: "",
                    fullName = it.fullName ?: "",
                    userId = it.userId ?: "",
                    userName = it.userName ?: ""
                )
            } ?: listOf(),
            hashtagTitles = data.hashtagTitles ?: listOf(),
            hashtags = data.hashtags?.map {
                // A missing `isChallenge` or `videoCount` becomes 0.
                HashtagInfo(
                    hashtagId = it.hashtagId ?: "",
                    isChallenge = it.isChallenge ?: 0,
                    title = it.title ?: "",
                    videoCount = it.videoCount ?: 0
                )
            } ?: listOf(),
            user = data.user?.let {
                // A missing user becomes a `UserInfo` with every field empty or zero, so `user` is
                // never null.
                UserInfo(
                    email = it.email.orEmpty(),
                    followersCount = it.followersCount ?: 0,
                    fullName = it.fullName.orEmpty(),
                    profileImageUrl = it.profileImageUrl.orEmpty(),
                    userId = it.userId.orEmpty(),
                    userName = it.userName.orEmpty()
                )
            } ?: UserInfo(
                email = "",
                followersCount = 0,
                fullName = "",
                profileImageUrl = "",
                userId = "",
                userName = ""
            ),
            contentUrl = data.contentUrlDto?.map {
                // A missing width or height becomes 0, so callers must treat 0 as an unknown size.
                ContentUrl(
                    type = it.type ?: "",
                    urls = it.urls ?: listOf(),
                    width = it.width ?: 0,
                    height = it.height ?: 0
                )
            } ?: listOf(),
            products = data.productDto?.map {
                // Missing prices become 0 and missing discount dates become 0L.
                Product(
                    productName = it.productName.orEmpty(),
                    mrp = it.mrp ?: 0,
                    imageUrl = it.imageUrl.orEmpty(),
                    shoppableLink = it.shoppableLink.orEmpty(),
                    discountPrice = it.discountPrice ?: 0,
                    discountStartDate = it.discountStartDate ?: 0L,
                    discountEndDate = it.discountEndDate ?: 0L,
                    // Falls back to the legacy id when the id is missing or empty
                    id = if (it.id.isNullOrEmpty()) it.legacyId.orEmpty() else it.id.orEmpty(),
                    callToAction = it.callToAction.orEmpty()
                )
            } ?: listOf(),
            shoppable = data.shoppable == true
        )
    }

    /**
     * Runs all the mapping on `dispatcher` and suspends the caller until it finishes.
     */
    suspend fun map(
        discoverDto: WidgetDataDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<DiscoverInfo> = withContext(dispatcher) {
        try {
            with(discoverDto) {
                ResultFromApi.success(
                    DiscoverInfo(
                        data = data.map {
                            getWidgetData(it)
                        }
                    ).apply {
                        statusCode = discoverDto.statusCode
                        statusMessage = discoverDto.statusMessage
                        status = discoverDto.status
                    }
                )
            }
        } catch (e: Throwable) {
            // Any exception thrown while mapping is returned as a failure result instead of being
            // thrown to the caller.
            ResultFromApi.failure(e)
        }
    }
}
