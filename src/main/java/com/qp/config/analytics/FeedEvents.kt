/*
 * Builds analytics events for feed interactions: swipes, screen loads, video play, pause, resume,
 * replay and stop, bit views and comments, impressions, follows, likes, unlikes and shares. Each
 * nested class holds no fields and has one suspend getEvent. That method puts its arguments into a
 * new mutable map under fixed snake_case keys and pairs the map with a fixed event name in an
 * AnalyticsEvents. It then returns whatever addDefaultEvents returns on that object. A caller
 * creates the class, awaits getEvent inside a coroutine and passes the result on. Nothing is
 * cached or shared between calls, so repeated calls with the same arguments build separate, equal
 * events.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

/**
 * The object only groups the builders. Each nested class is created on its own, as in
 * FeedEvents.ContentPlay(), and because none of them keeps fields an instance can be reused or
 * thrown away freely.
 */
object FeedEvents {

    class ContentSwipe {
        /**
         * getEvent is suspend, so it can only be called from a coroutine or another suspend
         * function. A null argument is not dropped: it is stored as a null value under its key.
         */
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             pageName:String?,
                             tabName:String?): AnalyticsEvents {

            // mutableMapOf keeps insertion order, so the properties stay in the order written
            // here. With four pairs, the map always has exactly four keys before addDefaultEvents
            // is applied.
            return AnalyticsEvents("content_swipe",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName)
            ).addDefaultEvents() }
    }

    class ScreenView {
        suspend fun getEvent(source:String?,
                             journeyPoint:String?,
                             userEmail:String?,
                             userName:String?,
                             pageName:String?): AnalyticsEvents {

            // The event name screen_load is shared with every other ScreenView builder in this
            // package, so the name alone does not identify the screen; only values such as
            // page_name and source differ. The key Journey_entry_point keeps its capital J, and
            // map keys are case-sensitive, so changing its case creates a different property.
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

    class ContentPlay {
        /**
         * All five parameters are nullable Strings. If a call site swaps two positional arguments,
         * such as contentId and pageName, it still compiles and files each value under the other's
         * key, so named arguments are the reliable form.
         */
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             contentId:String?,
                             pageName:String?,
                             tabName:String?): AnalyticsEvents {

            // ContentPlay, ContentPause, ContentResume and ContentReplay take the same five
            // arguments and build the same five keys. Only the event name differs, for example
            // video_pause instead of video_play.
            return AnalyticsEvents("video_play",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "content_id" to contentId,
                    "page_name" to pageName,
                    "tab_name" to tabName)
            ).addDefaultEvents()
        }
    }

    class ContentPause {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             contentId:String?,
                             pageName:String?,
                             tabName:String?): AnalyticsEvents {

            return AnalyticsEvents("video_pause",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "content_id" to contentId,
                    "page_name" to pageName,
                    "tab_name" to tabName)
            ).addDefaultEvents()
        }
    }

    class ContentResume {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             contentId:String?,
                             pageName:String?,
                             tabName:String?): AnalyticsEvents {

            return AnalyticsEvents("video_resume",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "content_id" to contentId,
                    "page_name" to pageName,
                    "tab_name" to tabName)
            ).addDefaultEvents()
        }
    }

    class ContentReplay {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             contentId:String?,
                             pageName:String?,
                             tabName:String?): AnalyticsEvents {

            return AnalyticsEvents("video_replay",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "content_id" to contentId,
                    "page_name" to pageName,
                    "tab_name" to tabName)
            ).addDefaultEvents()
        }
    }

    class ContentStopPlay {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             pageName:String?,
                             tabName:String?,
                             duration:String?): AnalyticsEvents {

            // duration arrives as a String and is stored unchanged under played_duration; nothing
            // is parsed or converted here. The event name video_Stop_Play is sent with its mixed
            // case exactly as written.
            return AnalyticsEvents("video_Stop_Play",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "played_duration" to duration)
            ).addDefaultEvents()
        }
    }

    class BitViewedEvent {
        suspend fun getEvent(contentId:String?,
                             bitTitle:String?,
                             bitPublisherUserName:String?,
                             viewerUserName:String?): AnalyticsEvents {

            // The acting user is stored under viewer_username, not user_name as in most builders
            // here. The creator goes under bit_publisher_username.
            return AnalyticsEvents("bit_viewed",
                mutableMapOf(
                    "content_id" to contentId,
                    "bit_title" to bitTitle,
                    "bit_publisher_username" to bitPublisherUserName,
                    "viewer_username" to viewerUserName)
            ).addDefaultEvents()
        }
    }

    class BitCommentedEvent {
        suspend fun getEvent(contentId:String?,
                             bitTitle:String?,
                             bitPublisherUserName:String?,
                             userName:String?,
                             userComment: Boolean): AnalyticsEvents {

            // user_comment receives the Boolean flag itself, not any comment text. The map
            // therefore mixes a Boolean with String? values, and this compiles only because the
            // AnalyticsEvents map parameter accepts non-String values.
            return AnalyticsEvents("bits_commented",
                mutableMapOf(
                    "content_id" to contentId,
                    "bit_title" to bitTitle,
                    "bit_publisher_username" to bitPublisherUserName,
                    "user_name" to userName,
                    "user_comment" to userComment)
            ).addDefaultEvents()
        }
    }

    class ViewImpression {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             pageName:String?,
                             tabName:String?): AnalyticsEvents {

            // The event is recorded under the name view_click; renaming the class would change
            // nothing that is sent.
            return AnalyticsEvents("view_click",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName)
            ).addDefaultEvents()
        }
    }

    class UserFollow {
        suspend fun getEvent(userEmail:String?,
                             userName:String?,
                             isFollow:Boolean,
                             followerCount:Int,
                             followingCount:Int,
                             pageName:String?,
                             tabName:String?,
                             element:String?,
                             buttonType:String?,
                             success:Boolean,
                             failureReason:String?): AnalyticsEvents {

            // All values are copied as given. element and button_type get no
            // default when the caller passes null.
            return AnalyticsEvents("user_follow",
                mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "element" to element,
                    "button_type" to buttonType,
                    "user_isFollow" to isFollow,
                    "user_follower_count" to followerCount,
                    "user_following_count" to followingCount,
                    "success" to success,
                    "failure_reason" to failureReason)
            ).addDefaultEvents()
        }
    }
    class ContentUnlike {
        /**
         * The method takes eighteen positional parameters, and runs of them share a type. A swap
         * between two String? or two Boolean arguments compiles silently, so call sites should use
         * named arguments.
         */
        suspend fun getEvent(
            bitTitle:String?,
            bitPublisherUserName:String?,
            userEmail:String?,
            userName:String?,
            isFollow:Boolean,
            followerCount:Int,
            followingCount:Int,
            pageName:String?,
            tabName:String?,
            contentId:String?,
            success:Boolean,
            failureReason:String?,
            creatorUserId:String?,
            creatorUserName:String?,
            hashtag:String?,
            contentType:String?,
            element:String?,
            buttonType:String?
        ): AnalyticsEvents {

            return AnalyticsEvents("content_unlike",
                mutableMapOf(
                    "bit_title" to bitTitle,
                    "bit_publisher_username" to bitPublisherUserName,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "content_id" to contentId,
                    "creator_userid" to creatorUserId,
                    "creator_username" to creatorUserName,
                    "hashtag" to hashtag,
                    "content_type" to contentType,
                    "element" to element,
                    "button_type" to buttonType,
                    "success" to success,
                    "failure_reason" to failureReason)
            ).addDefaultEvents()
        }
    }
    class ContentLike{
        suspend fun getEvent(
            bitTitle: String?,
            bitPublisherUserName: String?,
            userEmail: String?,
            userName: String?,
            isFollow: Boolean,
            followerCount: Int,
            followingCount: Int,
            pageName: String?,
            tabName: String?,
            contentId:String?,
            success:Boolean,
            failureReason:String?,
            creatorUserId:String?,
            creatorUserName:String?,
            hashtag:String?,
            contentType:String?,
            element:String?,
            buttonType:String?
        ): AnalyticsEvents {

            // Mirrors ContentUnlike argument for argument and key for key; only the event name
            // content_like differs.
            return AnalyticsEvents("content_like",
                mutableMapOf(
                    "bit_title" to bitTitle,
                    "bit_publisher_username" to bitPublisherUserName,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "content_id" to contentId,
                    "creator_userid" to creatorUserId,
                    "creator_username" to creatorUserName,
                    "hashtag" to hashtag,
                    "content_type" to contentType,
                    "element" to element,
                    "button_type" to buttonType,
                    "success" to success,
                    "failure_reason" to failureReason
                )
            ).addDefaultEvents()
        }
    }
    class ShareContent {
        suspend fun getEvent(contentId:String?,
                             bitTitle:String?,
                             bitPublisherUserName:String?,
                             userEmail:String?,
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
                             buttonType:String?,
                             genre:String?): AnalyticsEvents {

            // userName is written under both viewer_username and user_name, so those two
            // properties always hold the same value. creatorHandle is sent under the key
            // creator_username. The event name content_share is also used by
            // HashtagEvents.HashtagShare.
            return AnalyticsEvents("content_share",
                mutableMapOf(
                    "content_id" to contentId,
                    "bit_title" to bitTitle,
                    "bit_publisher_username" to bitPublisherUserName,
                    "user_email" to userEmail,
                    "viewer_username" to userName,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "element" to element,
                    "creator_userid" to creatorUserId,
                    "creator_username" to creatorHandle,
                    "hashtag" to hashtag,
                    "content_type" to contentType,
                    "button_type" to buttonType,
                    "content_genre" to genre,
                    "success" to success,
                    "failure_reason" to failureReason)
            ).addDefaultEvents()
        }
    }
}
