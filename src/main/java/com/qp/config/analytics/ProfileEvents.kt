/*
 * Builds analytics events for profile screens: screen loads, thumbnail taps, follows and
 * unfollows. Each nested builder keeps no fields and can be created without a ProfileEvents
 * instance. Its suspend getEvent packs the arguments into a new map under fixed keys and returns
 * the result of addDefaultEvents on that event. The follow builders take counts as Int and flags
 * as Boolean, whereas the feed builders take only strings.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

class ProfileEvents {

    class ScreenView {
        suspend fun getEvent(source:String?,
                             journeyPoint:String?,
                             userEmail:String?,
                             userName:String?,
                             pageName:String?): AnalyticsEvents {

            // The event name and keys are identical to the other ScreenView builders, so page_name
            // is what separates a profile screen load.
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
                             pageName:String?,
                             tabName:String?,
                             verticalIndex: String?,
                             horizontalIndex: String?,
                             element: String?,
                             contentType: String?):  AnalyticsEvents {

            // vertical_index and horizontal_index are taken as strings, so the caller must convert
            // any numeric position first; they are stored exactly as passed.
            return AnalyticsEvents("thumbnail_click",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "vertical_index" to verticalIndex,
                    "horizontal_index" to horizontalIndex,
                    "element" to element,
                    "content_type" to contentType)
            ).addDefaultEvents()
        }
    }
    class UserFollow {
        /**
         * tabName comes before pageName here, the reverse of FeedEvents.UserFollow. A positional
         * call copied from there compiles but puts each value in the other's slot.
         */
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             isFollow:Boolean,
                             followerCount:Int,
                             followingCount:Int,
                             tabName:String?,
                             pageName:String?,
                             element:String?,
                             isSuccess:Boolean,
                             failureReason:String?): AnalyticsEvents {

            return AnalyticsEvents("user_follow",
                mutableMapOf(
                    "user_name" to userName,
                    "user_email" to userEmail,
                    "user_isFollow" to isFollow,
                    "user_follower_count" to followerCount,
                    "user_following_count" to followingCount,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "element" to element,
                    "success" to isSuccess,
                    "failure_reason" to failureReason)
            ).addDefaultEvents()
        }
    }

    class UserUnfollow {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             isFollow:Boolean,
                             followerCount:Int,
                             followingCount:Int,
                             tabName:String?,
                             pageName:String?,
                             element:String?,
                             isSuccess:Boolean,
                             failureReason:String?): AnalyticsEvents {

            // Besides strings, this map carries a Boolean under user_isFollow and under success,
            // and Ints under the two count keys. Whatever reads the event therefore receives
            // non-string values for those keys.
            return AnalyticsEvents("user_unfollow",
                mutableMapOf(
                    "user_name" to userName,
                    "user_email" to userEmail,
                    "user_isFollow" to isFollow,
                    "user_follower_count" to followerCount,
                    "user_following_count" to followingCount,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "element" to element,
                    "success" to isSuccess,
                    "failure_reason" to failureReason)
            ).addDefaultEvents()
        }
    }
}
