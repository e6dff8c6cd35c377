/*
 * A metadata tag carrying text, with its encoding and raw bytes.
 */
package com.ixletor.vstb7.player.info.playback

interface MetaTagText : MetaTag {
    val text: String?
    val encoding: Encoding
    val textData: ByteArray?

    enum class Encoding {
        UNKNOWN,
        UTF8
    }
}
