/*
 * The kind of a timed metadata tag; value is the name a tag of that kind is looked up by.
 */
package com.ixletor.vstb7.player.info.playback

enum class FrameType(val value: String) {
    META_TAG_PICTURE_TYPE("APIC"),
    META_TAG_BINARY_TYPE("BINARY"),
    META_TAG_COMMENTS_TYPE("COMM"),
    META_TAG_EMSG_TYPE("EMSG"),
    META_TAG_GEOB_TYPE("GEOB"),
    META_TAG_PRIVATE_FRAME_TYPE("PRIV"),
    META_TAG_TEXT_TYPE("TEXT"),
    META_TAG_URL_LINK_TYPE("URL")
}
