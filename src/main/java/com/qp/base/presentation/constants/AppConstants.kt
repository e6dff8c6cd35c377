/*
 * Gathers the app's constant string keys, permission arrays, limits and flags in one object, so
 * every caller uses the same values. The string constants act as identifiers and are never shown
 * to the user. Changing one changes it for every reader at once.
 */
package com.qp.base.presentation.constants

import android.Manifest

internal object AppConstants {
    val FACEBOOK_PERMISSIONS = listOf("public_profile", "publish_video", "email", "publish_actions")
    const val SHARED_PREFS_NAMESPACE = "42343254353465"
    const val CROP_IMAGE_URI = "cropImageURI"
    const val FILE_PATH = "filePath"
    /**
     * These are the older storage permissions. storageReadMediaPermission holds the finer image
     * and video permissions that Android added in API 33.
     */
    val storageReadWritePermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val storageReadMediaPermission = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )
    val phonePermission = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )

    const val FILE_TYPE = "fileType"
    const val DEFAULT_BITMAP_TYPE = "defaultBitmapType"
    const val DEFAULT_BITMAP_COVER = "defaultBitmapCover"
    const val BITMAP_COVER = "bitmapCover"

    const val ALL_VIDEO = "all video"
    const val FOLLOWERS_FOLLOWING = "followers_following"
    const val FOLLOWERS_FOLLOWING_INFO = "followers_following_info"
    const val EMAIL_SOCIAL_LOGIN = "email_for_social_login"
    const val TIMELINE = "timeline"
    const val MY_PROFILE_FRAGMENT = "my_profile_fragment"
    const val MY_PROFILE_TO = "my_profile_to"
    const val POST_TO_FEED = "post_to_feed"
    const val CREATOR_FRAGMENT = "creator_fragment"
    const val EDIT_PROFILE = "edit_profile"
    const val FRESH_ARRIVAL = "fresh_arrival"
    const val CATEGORY_NAME = "category name"
    const val MORE = "more"
    const val SOUND_ID = "soundId"
    const val SOUND_TRACKS = "soundTracks"
    const val USER_INFO = "user_info"
    /**
     * These are three distinct permission-status codes. Compare them by name, because only their
     * difference matters.
     */
    const val GRANTED = 0
    const val DENIED = 1
    const val BLOCKED_OR_NEVER_ASKED = 2
    // Permission request id magic number
    const val PERMISSION_REQUEST_CODE = 100
    /**
     * Username length bounds: a 5-character name sits at the lower bound and a 15-character name
     * at the upper bound.
     */
    const val MIN_LENGTH_USER_NAME = 5
    const val MAX_LENGTH_USER_NAME = 15
    const val GUEST_EMAIL_ADDRESS = "guest@mail.example"
    const val GUEST_PASSWORD = "<guest-password>"

    /**
     * Download retry count, kept small so a failing video download gives up after three tries.
     */
    const val DOWNLOAD_VIDEO_RETRY = 3
    /**
     * Ids that tell the first coach mark from the second. They must stay distinct.
     */
    const val IS_FIRST_COACH_MARK = 1
    const val IS_SECOND_COACH_MARK = 2
    /**
     * This is a compile-time constant, so any branch on it is fixed when the app is built and
     * cannot change at runtime.
     */
    const val GUEST_LOGIN = true
}
