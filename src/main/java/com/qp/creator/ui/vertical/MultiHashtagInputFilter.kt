/*
 * Keeps the hashtag field as space-separated #tags: a typed word that starts without # gets one, and characters
 * other than letters, digits, _, # and spaces are dropped.
 */
package com.qp.creator.ui.vertical

import android.text.InputFilter
import android.text.Spanned

class MultiHashtagInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        val kept = StringBuilder()
        for (ch in typed) {
            if (!(ch.isLetterOrDigit() || ch == '_' || ch == '#' || ch == ' ')) continue
            val previous = if (kept.isNotEmpty()) kept.last() else if (dstart > 0) dest[dstart - 1] else ' '
            if (ch != ' ' && ch != '#' && previous == ' ') kept.append('#')
            kept.append(ch)
        }
        return if (kept.toString() == typed.toString()) null else kept
    }
}
