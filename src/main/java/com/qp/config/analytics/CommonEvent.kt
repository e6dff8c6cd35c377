/*
 * Builds shared analytics events for content reports and popups. Each nested class's suspend
 * getEvent puts its arguments into a map under fixed snake_case keys, attaches a fixed event name
 * and returns the result of addDefaultEvents. No nested class keeps state or depends on another,
 * so they can be created and called in any order.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

class CommonEvent {

    class BitsReportedEvent {
        suspend fun getEvent(
            contentId: String?,
            bitTitle: String?,
            bitPublisherUserName: String?,
            reporterUserName: String?,
            reportReason: String?
        ): AnalyticsEvents {
            // Each of the five arguments becomes its own entry, one to one. For example,
            // bitPublisherUserName goes under bit_publisher_username.
            return AnalyticsEvents(
                name = "bits_reported",
                params = mutableMapOf(
                    "content_id" to contentId,
                    "bit_title" to bitTitle,
                    "bit_publisher_username" to bitPublisherUserName,
                    "reporter_username" to reporterUserName,
                    "report_reason" to reportReason
                )
            ).addDefaultEvents()
        }
    }


    class PopupCTA {
        suspend fun getEvent(
            source: String?,
            userEmail: String?,
            userName: String?,
            pageName: String?,
            popupName: String?,
            buttonType: String?,
            element: String?,
            tabName: String?
        ): AnalyticsEvents {
            // The event name popup_CTAs keeps its mixed case exactly as written. No argument is
            // filtered out, so all eight keys are present on every call.
            return AnalyticsEvents(
                name = "popup_CTAs",
                params = mutableMapOf(
                    "source" to source,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "popup_name" to popupName,
                    "button_type" to buttonType,
                    "element" to element,
                    "tab_name" to tabName
                )
            ).addDefaultEvents()
        }
    }

    class PopupLaunch {
        suspend fun getEvent(
            userEmail: String?,
            userName: String?,
            pageName: String?,
            popupName: String?,
            tabName: String?
        ): AnalyticsEvents {
            // Uses the same popup_name and tab_name keys as PopupCTA, so launch and CTA events for
            // one popup carry those values under matching keys.
            return AnalyticsEvents(
                name = "popup_launch",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "popup_name" to popupName,
                    "tab_name" to tabName
                )
            ).addDefaultEvents()
        }
    }
}
