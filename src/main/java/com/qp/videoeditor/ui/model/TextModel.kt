/*
 * Holds text content with its size, rotation, font, color, position and dimensions.
 */
package com.qp.videoeditor.ui.model

data class TextModel(
    val text: String,
    val textSize: Float,
    val rotation: Float,
    val fontPosition: Int,
    val selectedFontColor: Int,
    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int,
)
