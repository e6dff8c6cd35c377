/*
 * Builds analytics events for hashtag screens: screen loads, thumbnail taps, using a hashtag and
 * sharing. HashtagEvents is a plain class, but its builders are nested rather than inner, so they
 * are created without an outer instance, as in HashtagEvents.UseHashtag(). Each suspend getEvent
 * puts its arguments into a new map under fixed keys and returns the result of addDefaultEvents on
 * the new event. Null arguments stay in the map as null values.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

class HashtagEvents {
    class ScreenView {
        suspend fun getEvent(
            source:String?,
            journeyPoint:String?,
            userEmail:String?,
            userName:String?,
            pageName:String?): AnalyticsEvents {

            // The event name and keys match FeedEvents.ScreenView exactly, so only values such as
            // page_name tell a hashtag screen load apart from other screen loads.
            return AnalyticsEvents("screen_load",
                mutableMapOf(
                    "source" to source,
                    "Journey_entry_point" to journeyPoint,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName)
            ).addDefaultEvents()
        }
    }
    class ThumbnailClick {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             pageName:String?,tabName:String?,
                             verticalIndex: String?,
                             horizontalIndex: String?,
                             element: String?,
                             contentType: String?,
                             contentGenre: String?
        ): AnalyticsEvents {

            // vertical_index and horizontal_index are taken as strings, so the caller must convert
            // any numeric position before calling. The comma after the last pair is a legal Kotlin
            // trailing comma and adds no entry.
            return AnalyticsEvents("thumbnail_click",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "vertical_index" to verticalIndex,
                    "horizontal_index" to horizontalIndex,
                    "element" to element,
                    "content_type" to contentType,
                    "content_genre" to contentGenre,
                    )
            ).addDefaultEvents()
        }
    }
    class UseHashtag {

        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             pageName:String?,
                             tabName:String?,
                             element:String?,
                             success:Boolean,
                             failureReason:String?,
                             hashtag:String?,
                             contentType:String?,
                             contentGenre:String?): AnalyticsEvents {

            // button_type is always the literal CTA, whatever the caller does. success is stored
            // as a Boolean next to failure_reason, which is nullable and may be absent when the
            // call succeeded.
            return AnalyticsEvents("use_this_hashtag",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "element" to element,
                    "button_type" to "CTA",
                    "success" to success,
                    "failure_reason" to failureReason,
                    "hashtag" to hashtag,
                    "content_type" to contentType,
                    "content_genre" to contentGenre)
            ).addDefaultEvents()
        }
    }
    class HashtagShare  {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             pageName:String?,
                             tabName:String?,
                             element:String?,
                             success:Boolean,
                             failureReason:String?,
                             creatorUserId:String?,
                             creatorHandle:String?,
                             hashtag:String?,
                             contentType:String?,
                             contentGenre:String?): AnalyticsEvents {

            // Uses the same event name content_share as FeedEvents.ShareContent, so hashtag shares
            // and feed shares differ only in their properties. Here button_type is fixed to CTA,
            // and success is stored as a Boolean.
            return AnalyticsEvents("content_share",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "element" to element,
                    "button_type" to "CTA",
                    "success" to success,
                    "failure_reason" to failureReason,
                    "creator_userid" to creatorUserId,
                    "creator_username" to creatorHandle,
                    "hashtag" to hashtag,
                    "content_type" to contentType,
                    "content_genre" to contentGenre)
            ).addDefaultEvents()
        }
    }
}
