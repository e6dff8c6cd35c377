/*
 * Converts a network all-categories response into domain entities, replacing every null field with
 * an empty string, zero or false. map switches to the given dispatcher, builds the top-level
 * result and passes each widget DTO to getWidgetData, which converts every video in that widget.
 * Any throwable raised during conversion becomes a failure result instead of propagating.
 */
package com.qp.data.mappers.discover

import com.qp.data.network.dto.discover.AllCategoriesDto
import com.qp.data.network.dto.discover.AllCategoriesWidgetDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.AllCategories
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object AllCategoriesMapper {

    private fun getWidgetData(allCategoriesWidgetDto: AllCategoriesWidgetDto): AllCategoriesWidget {
        // Output rails keep the order and count of the DTO's videos list; follow is copied as is,
        // without a default.
        val rails = allCategoriesWidgetDto.videos.map { rail ->
            rail.run {
                // The description has each run of whitespace, including newlines and tabs,
                // collapsed to one space, so "Hi\n\t there" becomes "Hi there"; leading and
                // trailing spaces are not trimmed.
                AllCategoriesRailItem(
                    soundId = soundId ?: "",
                    soundUrl = soundUrl ?: "",
                    type = type ?: "",
                    follow = follow,
                    viewsCount = viewsCount ?: 0,
                    commentCount = commentCount ?: 0,
                    likeCount = likeCount ?: 0,
                    categoryName = categoryName ?: "",
                    description = description.orEmpty().replace("\\s+".toRegex(), " "),
                    thumbnailUrl = thumbnailUrl ?: "",
                    title = title ?: "",
                    s3Url = s3Url ?: "",
                    id = id ?: "",
                    videoId = videoId ?: "",
                    videoOwnerName = videoOwnerName ?: "",
                    userId = userId ?: "",
                    categoryId = categoryId ?: "",
                    updatedAt = updatedAt ?: "",
                    createdAt = createdAt ?: "",
                    updatedTimestamp = updatedTimestamp ?: 0,
                    videoUrls = if (videoUrls.isNullOrEmpty()) mutableListOf<String>().apply {
                        // When videoUrls is null or empty, the list holds only s3Url, or "" if
                        // that is null, so videoUrls is never empty.
                        add(s3Url ?: "")
                    } else videoUrls ?: emptyList()
                )
            }
        }
        return AllCategoriesWidget(
            categoryName = allCategoriesWidgetDto.categoryName ?: "",
            categoryId = allCategoriesWidgetDto.categoryId ?: "",
            video = rails
        )

    }

    suspend fun map(
        allCategoriesDto: AllCategoriesDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<AllCategories> {
        return withContext(dispatcher) {
            // One exception in any widget discards the whole response; no partial list is
            // returned.
            try {
                ResultFromApi.success(
                    AllCategories(
                        success = allCategoriesDto.success ?: false,
                        message = allCategoriesDto.message ?: "",
                        statusCode = allCategoriesDto.statusCode ?: 0,
                        data = allCategoriesDto.data.map {
                            getWidgetData(it)
                        }
                    )
                )
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }
}
