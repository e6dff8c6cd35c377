/*
 * The look of captions: text and background colours, and optionally the window colour, the edge
 * type and colour (as exoplayer-ui's CaptionStyleCompat counts them) and the typeface.
 */
package com.ixletor.vstb7.player.text

import android.graphics.Color
import android.graphics.Typeface

data class CaptionStyle(
    val foregroundColor: Int,
    val backgroundColor: Int,
    val windowColor: Int = Color.TRANSPARENT,
    val edgeType: Int = 0,
    val edgeColor: Int = Color.WHITE,
    val typeface: Typeface? = null
)
