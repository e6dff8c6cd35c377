/*
 * Builds the analytics events of the content-creation flow. Each nested class exposes one suspend
 * getEvent that turns its arguments into a mutable map under fixed keys, names the event with a
 * fixed string and passes the object through addDefaultEvents before returning it. Several
 * builders share the same twelve-argument signature, and most add a constant "button_type" of
 * "CTA". The key set is therefore set by the class chosen, not by the arguments. The classes hold
 * no fields, so instances are interchangeable and can be created per call.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

class CreatorEvent {

    /**
     * Created as CreatorEvent.CreatorMusicAdded() without a CreatorEvent instance, since the class
     * is nested rather than inner.
     */
    class CreatorMusicAdded {
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            element: String,
            success: Boolean,
            failureReason: String,
            creator_user_id: String,
            creator_handle: String,
            hashtag: String,
            contentType: String,
            contentGenre: String
        ): AnalyticsEvents {
            // Produces thirteen entries: every argument under its own key plus button_type fixed
            // to "CTA". creator_user_id goes under creator_userid and creator_handle under
            // creator_username, while success stays a Boolean.
            return AnalyticsEvents(
                name = "creator_music_added",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "element" to element,
                    "button_type" to "CTA",
                    "success" to success,
                    "failure_reason" to failureReason,
                    "creator_userid" to creator_user_id,
                    "creator_username" to creator_handle,
                    "hashtag" to hashtag,
                    "content_type" to contentType,
                    "content_genre" to contentGenre
                )
            ).addDefaultEvents()
        }
    }

    class CreatorFilterAdded {
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            element: String,
            success: Boolean,
            failureReason: String,
            creator_user_id: String,
            creator_handle: String,
            hashtag: String,
            contentType: String,
            contentGenre: String
        ): AnalyticsEvents {
            // Uses the same argument list as CreatorMusicAdded but the event name
            // creator_filter_added and ten entries. For example, hashtag="#dance" gives "hashtag"
            // -> "#dance" beside the fixed "button_type" -> "CTA".
            return AnalyticsEvents(
                name = "creator_filter_added",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "element" to element,
                    "button_type" to "CTA",
                    "success" to success,
                    "creator_userid" to creator_user_id,
                    "creator_username" to creator_handle,
                    "hashtag" to hashtag,
                    "content_type" to contentType
                )
            ).addDefaultEvents()
        }
    }

    class CreatorPost {
        suspend fun getEvent(
            contentId: String,
            bitTitle: String,
            bitLength: String,
            userEmail: String,
            userName: String,
            pageName: String,
            success: Boolean,
            hashtag: String,
            contentType: String
        ): AnalyticsEvents {
            // content_id, bit_title and bit_length describe the posted item. bitLength is a String
            // passed through as is, so whatever format the caller uses, e.g. "15" or "0:15",
            // reaches the event unchanged.
            return AnalyticsEvents(
                name = "creator_post",
                params = mutableMapOf(
                    "content_id" to contentId,
                    "bit_title" to bitTitle,
                    "bit_length" to bitLength,
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "button_type" to "CTA",
                    "hashtag" to hashtag,
                    "content_type" to contentType
                )
            ).addDefaultEvents()
        }
    }

    class CreatorRecordingDone {
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            element: String,
            success: Boolean,
            failureReason: String,
            creatorUserId: String,
            creatorHandle: String,
            hashtag: String,
            contentType: String,
            contentGenre: String
        ): AnalyticsEvents {
            // Builds five entries: user_email, user_name, page_name, button_type fixed to "CTA",
            // and content_type.
            return AnalyticsEvents(
                name = "creator_recording_done",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "button_type" to "CTA",
                    "content_type" to contentType
                )
            ).addDefaultEvents()
        }
    }


    class CreatorHashtagSearch {
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            element: String,
            success: Boolean,
            failureReason: String,
            creatorUserId: String,
            creatorHandle: String,
            hashtag: String,
            contentType: String,
            contentGenre: String
        ): AnalyticsEvents {
            // The trailing comma after the last entry is legal Kotlin and adds no key. The map
            // holds seven keys, including element, hashtag and the fixed button_type.
            return AnalyticsEvents(
                name = "creator_hashtag_search",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "element" to element,
                    "hashtag" to hashtag,
                    "button_type" to "CTA",
                    "content_type" to contentType,
                )
            ).addDefaultEvents()
        }
    }

    class CameraOpen {
        suspend fun getEvent(
            userEmail: String,
            userName: String,
            pageName: String,
            tabName: String,
            element: String,
            success: Boolean,
            failureReason: String,
            creatorUserId: String,
            creatorHandle: String,
            hashtag: String,
            contentType: String,
            contentGenre: String
        ): AnalyticsEvents {
            // Has the same five-entry shape as CreatorRecordingDone, so the two events differ only
            // by the name creator_camera_open.
            return AnalyticsEvents(
                name = "creator_camera_open",
                params = mutableMapOf(
                    "user_email" to userEmail,
                    "user_name" to userName,
                    "page_name" to pageName,
                    "button_type" to "CTA",
                    "content_type" to contentType,
                )
            ).addDefaultEvents()
        }
    }

    class ContentCuration {
        suspend fun getEvent(
            source: String,
            journeyPoint: String,
            userEmail: String,
            userName: String,
            pageName: String,
        ): AnalyticsEvents {
            // Sends the event name content_creation with the same five keys as ScreenView below,
            // including the capital-J Journey_entry_point key.
            return AnalyticsEvents(
                name = "content_creation",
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

    class ScreenView {
        suspend fun getEvent(
            source: String,
            journeyPoint: String,
            userEmail: String,
            userName: String,
            pageName: String,
        ): AnalyticsEvents {
            // Matches ChallengesEvents.ScreenView and DiscoverEvents.ScreenView in name and keys,
            // so screen_load events from the three areas differ only by the values passed, such as
            // pageName.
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

}
