/*
 * String keys and values used in notification payloads and asset types.
 */
package com.qp.notification

object AppConstant {
    const val IS_LIKE = "is_like"
    const val KEY_EVENT = "event"
    const val VIDEO_ID = "video_id"
    const val ASSERT_TYPE_VIDEO = "Video"
    const val ASSERT_TYPE_USER = "user"
}
