/*
 * One sticker entry; isDownloaded starts false and, being var, can change later.
 */
package com.qp.domain.entities.creator.clipart

data class Stickers(
    val coverImage: String,
    val default: Boolean,
    val stickerId: String,
    val stickerName: String,
    var isDownloaded: Boolean = false,
)
