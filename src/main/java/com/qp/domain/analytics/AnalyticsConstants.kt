/*
 * Collects the fixed strings the analytics code sends: event names, parameter keys, and the
 * allowed values for several of those keys. Events has one nested object per event, each holding a
 * single EVENT string. Params lists the keys. The other objects hold values that pair with
 * particular keys, such as PageName with page_name and TabName with tab_name. Everything is a
 * compile-time const, so there is no state and no call order. The strings themselves are what gets
 * recorded, so editing one changes the name seen downstream.
 */
package com.qp.domain.analytics

/**
 * Only nested objects live here, so callers reach a value by path, for example
 * AnalyticsConstants.Params.PAGE_NAME.
 */
object AnalyticsConstants {
    // ========== EVENT NAMES ==========

    object Events {

        /**
         * Each event sits in its own object with one EVENT field, so callers write
         * Events.ContentCreation.EVENT. Adding an event means adding another object of the same
         * shape.
         */
        object ContentCreation {
            const val EVENT = "content_creation"
        }

        object VerifyNumber {
            /**
             * The recorded name does not always follow the object name. Here VerifyNumber sends
             * "verify_phone_click", so match downstream data by the string, not the Kotlin name.
             */
            const val EVENT = "verify_phone_click"
        }

        object TabClick {
            const val EVENT = "tab_click"
        }

        object PopupLaunch {
            const val EVENT = "popup_launch"
        }

        object SearchClick {
            const val EVENT = "search_click"
        }

        object PopupCTA {
            /**
             * The string mixes cases ("popup_CTAs"), and string comparison is case-sensitive.
             * Lowercasing it would produce a different event name from the one already recorded.
             */
            const val EVENT = "popup_CTAs"
        }

        object ThumbnailClick {
            const val EVENT = "thumbnail_click"
        }
        object UserFollow {
            const val EVENT = "user_follow"
        }
        object UserUnFollow {
            const val EVENT = "user_unfollow"
        }
        object ViewMore {
            /**
             * ViewMore sends "discover_seeall" and ViewImpression sends "view_click". Only these
             * strings reach the recorded data.
             */
            const val EVENT = "discover_seeall"
        }
        object ViewImpression {
            const val EVENT = "view_click"
        }

        object CTAs {
            const val EVENT = "CTAs"
        }

        object AppLaunch {
            const val EVENT = "app_launch"
        }

        object AppSession {
            const val EVENT = "app_session"
        }

        object ScreenView {
            const val EVENT = "screen_load"
        }

        object RegisterClick {
            const val EVENT = "register_click"
        }

        object LoginClick {
            const val EVENT = "login_click"
        }

        object SkipLogin {
            const val EVENT = "skip_login"
        }

        object ContentLike {
            const val EVENT = "content_like"
        }
        object ContentUnLike {
            const val EVENT = "content_unlike"
        }

        object ContentShare {
            const val EVENT = "content_share"
        }

        object ContentSwipe {
            const val EVENT = "content_swipe"
        }

        object CommentLike {
            const val EVENT = "comment_like"
        }
        object commentUnlike {
            const val EVENT = "comment_unlike"
        }

        object BitsCommented {
            const val EVENT = "bits_commented"
        }

        object ContentPlay {
            /**
             * The playback objects are named Content… but all send names starting with "video_":
             * play, pause, resume, replay and Stop_Play.
             */
            const val EVENT = "video_play"
        }

        object ContentPause {
            const val EVENT = "video_pause"
        }

        object ContentResume {
            const val EVENT = "video_resume"
        }

        object ContentReplay {
            const val EVENT = "video_replay"
        }


        object ContentStopPlay {
            /**
             * Unlike its siblings, this name has capitals ("video_Stop_Play"). It must stay
             * exactly as written to keep matching earlier records.
             */
            const val EVENT = "video_Stop_Play"
        }

        object BitsReported {
            const val EVENT = "bits_reported"
        }


        object BitViewed {
            const val EVENT = "bit_viewed"
        }
        object CreatorCameraOpen {
            const val EVENT = "creator_camera_open"
        }
        object CreatorFilterAdded {
            const val EVENT = "creator_filter_added"
        }
        object CreatorMusicAdded {
            const val EVENT = "creator_music_added"
        }

        object CreatorRecordingDone {
                const val EVENT = "creator_recording_done"
        }

        object CreatorPost {
            const val EVENT = "creator_post"
        }
        object CreatorHashtagSearch {
            const val EVENT = "creator_hashtag_search"
        }

        object ChallengeJoin {
            const val EVENT = "challenge_join"
        }
        object ViewLeaderBoard {
            const val EVENT = "view_leader_board"
        }
        object ChallengeShareClick {
            const val EVENT = "challenge_share_click"
        }
        object UseThisHashtag{
            const val EVENT = "use_this_hashtag"

        }


    }

    // ========== PARAMETER NAMES ==========
    object Params {
        /**
         * These are parameter keys. Their values come either from the caller's data or from the
         * value objects below, for example PAGE_NAME with a PageName value or SOURCE with a Source
         * value.
         */
        const val PAGE_NAME = "page_name"
        const val PLATFORM_NAME = "platform_name"
        const val USER_NAME = "user_name"
        const val USER_EMAIL = "user_email"
        const val CONTENT_ID = "content_id"
        const val CONTENT_TYPE = "content_type" // image or video
        const val DURATION = "played_duration"
        const val CONTENT_GENRE = "content_genre"
        const val REPORT_REASON = "report_reason"
        const val SUCCESS = "success"
        const val TAB_NAME = "tab_name"
        const val ELEMENT = "element"
        const val USER_COMMENT = "user_comment"
        /**
         * Some keys mix case, such as user_isFollow, device_ID and Journey_entry_point. Each must
         * be sent exactly as written.
         */
        const val USER_IS_FOLLOW = "user_isFollow"
        const val USER_FOLLOWING_COUNT= "user_following_count"
        const val USER_FOLLOWER_COUNT= "user_follower_count"
        const val DEVICE_ID="device_ID"
        const val FAILURE_REASON="failure_reason"
        const val SEARCH_QUERY= "search_query"
        const val RESULTS_RETURNED= "results_returned"
        const val VERTICAL_INDEX= "vertical_index"
        const val HORIZONTAL_INDEX= "horizontal_index"
        const val SOURCE= "source"
        const val JOURNEY_ENTRY_POINT= "Journey_entry_point"
        const val POPUP_NAME= "popup_name"
        const val BUTTON_TYPE= "button_type"
        const val HASHTAG= "hashtag"
        const val BIT_LENGTH= "bit_length"
        const val BIT_TITLE ="bit_title"
        const val BIT_PUBLISHER_USER_NAME= "bit_publisher_username"
        const val VIEWER_USER_NAME= "viewer_username"
        const val CREATOR_USER_ID= "creator_userid"
        const val CREATOR_USER_NAME= "creator_username"
        const val REPORTER_USER_NAME="reporter_username"
    }

    // ========== JOURNEY ENTRY POINTS ==========
    object JourneyEntry {
        /**
         * These are the values for the JOURNEY_ENTRY_POINT key.
         */
        const val USER = "user"
        const val TRIGGER = "trigger"
    }

    // ========== COMMON VALUES ==========
    object ButtonType {
        /**
         * These are the values for the BUTTON_TYPE key. CTA is upper case while the other two are
         * lower case.
         */
        const val MORE = "more"
        const val CTA = "CTA"
        const val POPUP = "popup"
    }

    object Constants {
        /**
         * EMPTY holds the text "NA", not an empty string, so a parameter filled from it still
         * carries a visible value.
         */
        const val EMPTY = "NA"
    }

    object Content {
        /**
         * These are the two values for CONTENT_TYPE, matching the image-or-video note on that key.
         */
        const val IMAGE = "image"
        const val VIDEO = "video"
    }
    object PageName {
        /**
         * These are the values for PAGE_NAME. FEED and TabName.HOME_FEED are both "HomeFeed", and
         * DISCOVER and PROFILE also repeat in TabName. The value alone does not show which key it
         * came from; the key does.
         */
        const val FEED = "HomeFeed"
        const val POST_SCREEN = "PostScreen"
        const val TRIM_VIDEO = "TrimVideo"
        const val SELECT_SOUND = "SelectSound"
        const val SOUND_DETAIL="SoundDetail"
        const val CATEGORY_DETAIL = "CategoryDetail"
        const val VIDEO_DETAIL = "VideoDetail"
        const val COMMENT_DETAIL = "CommentDetail"
        const val EDIT_PROFILE = "EditProfile"
        const val CHANGE_PASSWORD = "ChangePassword"
        const val ABOUT_US = "AboutUs"
        const val TERMS_AND_CONDITIONS = "Terms&Conditions"
        const val PRIVACY_POLICY = "PrivacyPolicy"
        const val NOTIFICATION_LIST = "NotificationsList"
        const val FOLLOWERS_LIST = "FollowersList"
        const val FOLLOWING_LIST = "FollowingList"
        const val SIGN_IN = "SignIn"
        const val SIGNUP = "Signup"
        const val HOME = "Home"
        const val FORGOT_PASSWORD = "ForgotPassword"
        const val DISCOVER_SEARCH= "Search"
        const val ACTIVITY_TIMELINE="ActivityTimeline"
        const val DISCOVER="Discover"
        const val PROFILE="Profile"
        const val REWARD="Reward"
        const val CHALLENGE_DETAIL="ChallengeDetail"
        const val HASHTAG_DETAIL="HashtagDetail"
        const val SHARE="Share"
        const val TRENDING_HASHTAG_SEE_ALL="TrendingHashtagsSeeAll"
        /**
         * SEARCH_POST starts with a lower-case letter ("searchPost"), unlike the other page names.
         */
        const val SEARCH_POST="searchPost"
        const val TRENDING_CHALLENGE_SEE_ALL="TrendingChallengeSeeAll"
        const val CATEGORY_SEE_ALL="CategorySeeAll"
        const val CHALLENGE_LEADER_BOARD="ViewChallengeLeaderboard"
        const val CREATOR_CAMERA="CreatorCamera"
        const val EMAIL_VERIFICATION="EmailVerification"

    }
    object TabName {
        /**
         * These are the values for TAB_NAME. The search tabs use lower-case snake case ("all",
         * "search_video"), while the other tabs are capitalised.
         */
        const val HOME_FEED="HomeFeed"
        const val COMMENT="Comment"
        const val SEARCH_ALL="all"
        const val SEARCH_CHALLENGE="search_challenge"
        const val SEARCH_PROFILE="search_profile"
        const val SEARCH_HASHTAG="search_hashtag"
        const val SEARCH_VIDEO="search_video"
        const val DISCOVER="Discover"
        const val PROFILE="Profile"
        const val CREATOR="Creator"
        const val NOTIFICATION="Notification"

    }
    object Source{
        /**
         * These are the values for SOURCE. NOTIFICATION is the same string as
         * TabName.NOTIFICATION.
         */
        const val NOTIFICATION="Notification"

        const val UNIVERSAL="Universal"
        const val AUTH="Auth"
    }
    object PopupName{
        /**
         * These are the values for POPUP_NAME. They contain spaces and mixed case, so they are
         * sent as free text rather than identifier-style names.
         */
        const val CONFIRMATION_POPUP ="confirmation popup"
        const val EDIT_DELETE_POPUP="Edit Delete"
        const val REPORT_POPUP ="Report Option"
        const val LOGIN_POPUP ="login popup"
        const val VERIFY_PHONE_NUMBER= "Verify phone number popup"


    }
}
