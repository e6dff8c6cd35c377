/*
 * Rebuilds each inserted range code point by code point, keeping single-char ones that are neither
 * symbols nor surrogates, minus two code points excluded by value.
 */
package com.qp.videoeditor.ui.utils

import android.text.InputFilter
import android.text.Spanned

/** Input filter of the text sticker editor: drops emoji (symbol and surrogate-pair characters) from typed text. */
class EmojiFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            val type = Character.getType(codePoint)
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt() &&
                Character.charCount(codePoint) == 1 && codePoint != 0x200D && codePoint != 0xFE0F
            ) {
                kept.appendCodePoint(codePoint)
            }
            i += Character.charCount(codePoint)
        }
        // Null accepts the input as typed; otherwise the kept text replaces it, so "hi" followed
        // by a two-char emoji yields "hi".
        return if (kept.length == end - start) null else kept
    }
}
