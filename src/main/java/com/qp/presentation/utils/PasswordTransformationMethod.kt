/*
 * Masks text shown in a view. The length is kept, but every character reads as '*'. subSequence
 * still returns the unmasked slice of the source text.
 */
package com.qp.presentation.utils

import android.view.View

class PasswordTransformationMethod : android.text.method.PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return PasswordCharSequence(source)
    }

    private class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {
        override val length: Int
            get() = mSource.length

        override fun get(index: Int): Char {
            return '*'
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return mSource.subSequence(startIndex, endIndex)
        }
    }
}
