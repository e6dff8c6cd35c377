/*
 * Builds discover-screen analytics events. DiscoverEvents is an object, but its nested classes are
 * ordinary classes, so callers still write DiscoverEvents.ViewMore().getEvent(...). Each suspend
 * getEvent fills a map from its arguments under fixed keys, tags it with a fixed event name and
 * returns the result of addDefaultEvents. Nothing is shared between the builders or kept across
 * calls.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

object DiscoverEvents {

    class ScreenView {
        suspend fun getEvent(
            source: String,
            journeyPoint: String,
            userEmail: String,
            userName: String,
            pageName: String,
        ): AnalyticsEvents {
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

    class SearchButtonClick {
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            success: Boolean,
            failureReason: String,
            searchQuery: String,
            resultsReturned: Boolean
        ): AnalyticsEvents {
            // Builds an eight-entry map under the name search_click. The trailing comma after the
            // last entry is allowed and adds no key.
            return AnalyticsEvents(
                name = "search_click",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "success" to success,
                    "failure_reason" to failureReason,
                    "search_query" to searchQuery,
                    "results_returned" to resultsReturned,
                )
            ).addDefaultEvents()
        }
    }

    class ViewMore {
        suspend fun getEvent(
            source: String,
            journey: String,
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            element: String,
            buttonType: String
        ): AnalyticsEvents {
            // The event name is discover_seeall. The journey argument goes under
            // Journey_entry_point, the same key ScreenView fills from journeyPoint, so both events
            // carry the entry point under one key.
            return AnalyticsEvents(
                name = "discover_seeall",
                params = mutableMapOf(
                    "source" to source,
                    "Journey_entry_point" to journey,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "element" to element,
                    "button_type" to buttonType
                )
            ).addDefaultEvents()
        }
    }

    class ThumbnailClick {
        suspend fun getEvent(
            userEmail: String, userName: String, pageName: String, tabName: String,
            verticalIndex: String, horizontalIndex: String, element: String, contentType: String,
            contentGenre: String
        ): AnalyticsEvents {
            // verticalIndex and horizontalIndex arrive as Strings and are stored unchanged, e.g.
            // row "2" and column "5". The keys match ChallengesEvents.ThumbnailClick, plus content_genre.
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
                    "content_type" to contentType,
                    "content_genre" to contentGenre
                )
            ).addDefaultEvents()
        }
    }

    class JoinChallenge {
        /**
         * Here success and failureReason come before element and buttonType, the reverse of
         * ChallengesEvents.ChallengeJoin. Because element is a String and success a Boolean,
         * positional calls copied from one to the other fail to compile, while named arguments
         * work for both.
         */
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,

            success: Boolean,
            failureReason: String,
            element: String,
            buttonType: String
        ): AnalyticsEvents {
            // Uses the same event name, challenge_join, and the same six keys as
            // ChallengesEvents.ChallengeJoin. button_type is taken from the caller's buttonType.
            return AnalyticsEvents(
                name = "challenge_join",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "element" to element,
                    "button_type" to buttonType,
                    "success" to success,

                )
            ).addDefaultEvents()
        }
    }


}
