/*
 * Builds the screen-load event for the notification screen. A nested builder with no fields has a
 * suspend getEvent that maps five nullable strings to fixed keys and returns the result of
 * addDefaultEvents.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

class NotificationEvents {
    class ScreenView {
        suspend fun getEvent(source:String?,
                             journeyPoint:String?,
                             userEmail:String?,
                             userName:String?,
                             pageName:String?): AnalyticsEvents {

            // Null arguments stay in the map as null values rather than being dropped.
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
