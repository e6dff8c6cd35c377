/*
 * Builds home-level analytics events: app launch, app session and tab clicks. Each comes from a
 * suspend getEvent on a nested class of the HomeEvent object that keeps no fields.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

object HomeEvent {
    class AppLaunch {
        suspend fun getEvent(): AnalyticsEvents {
            // Starts from an empty map, so the event carries no properties of its own. Anything
            // else it holds comes from addDefaultEvents.
            return AnalyticsEvents("app_launch",
                mutableMapOf()
                ).addDefaultEvents()
        }
        }

    class AppSession {
        suspend fun getEvent(): AnalyticsEvents {
            return AnalyticsEvents("app_session",
                mutableMapOf()
                ).addDefaultEvents()
        }
        }
    class TabClick{
        suspend fun getEvent(tabName:String?,pageName:String?,source:String?,journey:String?,
                             userEmail:String?,
                             userName:String?):AnalyticsEvents{
            // tabName is the first parameter but is stored after page_name, because map order
            // follows the pairs as written, not the parameter order.
            return AnalyticsEvents("tab_click",
                mutableMapOf(
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "source" to source,
                    "Journey_entry_point" to journey,
                    "user_email" to userEmail,
                    "user_name" to userName)
            ).addDefaultEvents()
        }
    }
}
