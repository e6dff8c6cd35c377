package com.qp.videoeditor.ui.interfaces

import android.graphics.Typeface
import android.widget.TextView

/** Collects the colour and font of a text sticker and applies them to its TextView. */
class TextStyleBuilder {
    private var textColor: Int? = null
    private var textFont: Typeface? = null

    fun withTextColor(color: Int) {
        textColor = color
    }

    fun withTextFont(typeface: Typeface) {
        textFont = typeface
    }

    fun applyStyle(textView: TextView) {
        textColor?.let { textView.setTextColor(it) }
        textFont?.let { textView.typeface = it }
    }
}
