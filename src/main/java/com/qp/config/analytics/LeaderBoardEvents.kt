/*
 * Builds leaderboard analytics events: opening the board and loading its screen. Both builders are
 * nested classes of a plain class, so they are created without an outer instance. Each suspend
 * getEvent wraps a new property map in AnalyticsEvents and returns the result of addDefaultEvents.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

class LeaderBoardEvents {

    class ViewLeaderBoard {
        suspend fun getEvent(source:String?,
                             journeyPoint:String?,
                             userEmail:String?,
                             userName:String?,
                             pageName:String?,
                             tabName: String?,
                             buttonType:String?,
                             element:String?): AnalyticsEvents {

            // Starts from the screen_load keys and adds tab_name, button_type and element, all copied
            // unchanged from the caller; a null argument becomes a null value under its key.
            return AnalyticsEvents("view_leader_board",
                mutableMapOf(
                    "source" to source,
                    "Journey_entry_point" to journeyPoint,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "button_type" to buttonType,
                    "element" to element)
            ).addDefaultEvents()
        }
    }

    class ScreenView {
        suspend fun getEvent(source:String?,
                             journeyPoint:String?,
                             userEmail:String?,
                             userName:String?,
                             pageName:String?): AnalyticsEvents {

            // Uses the same event name and keys as the other ScreenView builders, so only values
            // such as page_name and source separate a leaderboard load from other screen loads.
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
}
