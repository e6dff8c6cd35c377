/*
 * Builds analytics event objects for the signup and login screens. Each nested class has one
 * suspend getEvent that puts its arguments into a mutable map under fixed keys, wraps that map
 * with an event name in AnalyticsEvents, and returns the result of addDefaultEvents on it. Null
 * arguments are stored as null map values, not left out. The classes hold no state, so instances
 * can be created and called in any order.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

class SignupEvent {

    class ScreenView {
        suspend fun getEvent(
            source: String?,
            journeyPoint: String?,
            userEmail: String?,
            userName: String?,
            pageName: String?
        ): AnalyticsEvents {
            // Keys are stored exactly as written, including the capital J in Journey_entry_point,
            // so changing a key's spelling or case changes the recorded key.
            return AnalyticsEvents(
                "screen_load",
                mutableMapOf<String, Any?>(
                    "source" to source,
                    "Journey_entry_point" to journeyPoint,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                )
            ).addDefaultEvents()
        }
    }

    /**
     * SkipLogin, LoginClick and VerifyNumberClick have the same shape and differ only in the event
     * name; each carries page_name alone.
     */
    class SkipLogin {
        suspend fun getEvent(
            pageName: String?
        ): AnalyticsEvents {
            return AnalyticsEvents(
                "skip_login",
                mutableMapOf<String, Any?>(
                    "page_name" to pageName,
                )
            ).addDefaultEvents()
        }
    }

    class LoginClick {
        suspend fun getEvent(
            pageName: String?
        ): AnalyticsEvents {
            return AnalyticsEvents(
                "login_click",
                mutableMapOf<String, Any?>(
                    "page_name" to pageName,
                )
            ).addDefaultEvents()
        }
    }

    class RegisterClick {
        suspend fun getEvent(
            userEmail: String?, userName: String?, pageName: String?,
            isFollow: Boolean, followerCount: Int, followingCount: Int
        ): AnalyticsEvents {
            // The Boolean and Int values are boxed into the Any? map, so values of mixed types sit
            // side by side. mutableMapOf keeps insertion order, so page_name comes last even
            // though it is the third parameter.
            return AnalyticsEvents(
                "register_click",
                mutableMapOf<String, Any?>(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "user_isFollow" to isFollow,
                    "user_follower_count" to followerCount,
                    "user_following_count" to followingCount,
                    "page_name" to pageName,
                )
            ).addDefaultEvents()
        }
    }

    class VerifyNumberClick {
        suspend fun getEvent(
            pageName: String?
        ): AnalyticsEvents {
            return AnalyticsEvents(
                "verify_phone_click",
                mutableMapOf<String, Any?>(
                    "page_name" to pageName,
                )
            ).addDefaultEvents()
        }
    }
}
