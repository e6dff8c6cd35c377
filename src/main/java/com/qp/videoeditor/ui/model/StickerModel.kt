/*
 * Holds one sticker's rotation, image, position, scale, index and text flag.
 */
package com.qp.videoeditor.ui.model

data class StickerModel(
    val rotation: Float,
    val image: String,
    val x: Float,
    val y: Float,
    val scaleX: Int,
    val scaleY: Int,
    val stickerPosition: Int,
    val isText: Boolean
)
