/*
 * Builds the AnalyticsEvents objects for challenge screens. Each nested class has one suspend
 * getEvent that copies its arguments into a map under fixed key strings, attaches a fixed event
 * name and returns whatever addDefaultEvents gives back. The nested classes hold no fields, so a
 * fresh instance per call, as in ChallengesEvents.ScreenView().getEvent(...), behaves the same as
 * a reused one. Because getEvent is suspend, it must be called from a coroutine. Its result has
 * the type that ChallengesAnalyticsCallback methods accept.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

/**
 * Nested classes here are not inner, so they are created without any ChallengesEvents instance.
 */
class ChallengesEvents {

    class ScreenView {
        suspend fun getEvent(
            source: String,
            journeyPoint: String,
            userEmail: String,
            userName: String,
            pageName: String,
        ): AnalyticsEvents {
            // mutableMapOf keeps insertion order, so keys appear in the order written. Every value
            // is the String exactly as passed, and the key strings, including the capital J in
            // Journey_entry_point, are sent as spelled.
            return AnalyticsEvents(
                name = "screen_load",
                params = mutableMapOf(
                    "source" to source,
                    "Journey_entry_point" to journeyPoint,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName
                )
            ).addDefaultEvents()


        }

    }

    class ThumbnailClick {
        suspend fun getEvent(
            userEmail: String, userName: String, pageName: String, tabName: String,
            verticalIndex: String, horizontalIndex: String, element: String, contentType: String,
            contentGenre: String,
        )
                : AnalyticsEvents {
            return AnalyticsEvents(
                name = "thumbnail_click",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "vertical_index" to verticalIndex,
                    "horizontal_index" to horizontalIndex,
                    "element" to element,
                    "content_type" to contentType
                )
            ).addDefaultEvents()
        }

    }

    class ChallengeJoin {
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            element: String,
            success: Boolean,
            failureReason: String,
            buttonType: String
        ): AnalyticsEvents {
            // success is stored as a Boolean, not a String, so the map mixes value types. For
            // example, success=false yields "success" -> false beside the string entries.
            return AnalyticsEvents(
                name = "challenge_join",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "element" to element,
                    "success" to success,
                    "button_type" to buttonType
                )
            ).addDefaultEvents()
        }
    }

    class ChallengeShare {
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            element: String,
            success: Boolean,
            failureReason: String,
            creatorUserId: String,
            creatorHandle: String
        ): AnalyticsEvents {
            // button_type is always "CTA", and no argument changes it. creatorHandle goes under
            // creator_username, so creatorHandle="abc" gives "creator_username" -> "abc".
            return AnalyticsEvents(
                name = "challenge_share_click",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "element" to element,
                    "button_type" to "CTA",
                    "success" to success,
                    "creator_userid" to creatorUserId,
                    "creator_username" to creatorHandle
                )
            ).addDefaultEvents()
        }
    }

}
