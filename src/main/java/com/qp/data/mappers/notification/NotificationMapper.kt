/*
 * Converts a notification response into a NotificationInfo wrapped in ResultFromApi, running on
 * the given dispatcher. map builds two views of the same data list: per-group widgets holding each
 * group's date and items, and one flat list of every item across all groups. Both views convert
 * items through toRailItem, which fills null fields with defaults, and status fields are copied on
 * afterwards.
 */
package com.qp.data.mappers.notification

import com.qp.data.network.dto.notification.NotificationInfoDto
import com.qp.data.network.dto.notification.NotificationItemDto
import com.qp.data.network.dto.notification.NotificationRailIItemDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.NotificationInfo
import com.qp.domain.entities.notification.NotificationItem
import com.qp.domain.entities.notification.NotificationRailIItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object NotificationMapper {

    /**
     * Every nullable field falls back to an empty string except createdAt, which falls back to 0L,
     * so an item whose fields are all null still maps without error.
     */
    private fun toRailItem(notification: NotificationRailIItemDto): NotificationRailIItem {
        return notification.run {
            NotificationRailIItem(
                id = this.id ?: "",
                assetId = this.assetId ?: "",
                assetType = this.assetType ?: "",
                event = this.event ?: "",
                actingUserId = this.actingUserId ?: "",
                userId = this.userId ?: "",
                description = this.discription ?: "",
                actingUserProfileImage = this.actingUserProfileImage ?: "",
                isRead = this.isRead ?: "",
                createdAt = this.createdAt ?: 0L,
                videoThumbnail = this.videoThumbnail ?: ""
            )
        }
    }

    /**
     * Groups are flattened in input order: groups with 2 and 1 items give 3 rail items, with the
     * first group's items first. A null list gives an empty list, and an empty group adds nothing.
     */
    private fun getAllRailItem(notification: List<NotificationItemDto>?): List<NotificationRailIItem> {
        return if (notification != null) {
            val notificationList = ArrayList<NotificationRailIItem>()
            for (notificationItem in notification) {
                val items = notificationItem.notifications.map { item ->
                    toRailItem(item)
                }
                notificationList.addAll(items)
            }
            notificationList
        } else
            emptyList()
    }

    private fun getWidgetData(notification: NotificationItemDto): NotificationItem {
        return NotificationItem(
            date = notification.date.toString(),
            notifications = notification.notifications.map { item ->
                toRailItem(item)
            },
        )
    }

    suspend fun map(
        notificationInfoDto: NotificationInfoDto,
        dispatcher: CoroutineDispatcher,
    ): ResultFromApi<NotificationInfo> = withContext(dispatcher) {
        return@withContext try {
            // A null data list gives no widgets. getAllRailItem reads the same list again, so each
            // item is converted once for each view.
            val widgetData = notificationInfoDto.data?.map { notification ->
                getWidgetData(notification)
            } ?: emptyList()
            val rail = getAllRailItem(notificationInfoDto.data)
            val mapped = NotificationInfo(
                total = notificationInfoDto.total ?: 0,
                data = widgetData,
                item = rail
            ).apply {
                this.statusCode = notificationInfoDto.statusCode
                this.statusMessage = notificationInfoDto.statusMessage
                this.status = notificationInfoDto.status
            }
            ResultFromApi.success(mapped)
        } catch (e: Throwable) {
            ResultFromApi.failure(e)

        }
    }
}
