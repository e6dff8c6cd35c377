/*
 * An autocomplete text field that loads the regular-weight font from the app's bundled assets in
 * each of its constructors. It skips this when the layout editor renders it. The loading is done
 * by the companion's loadTypeface, which can also be called statically.
 */
package com.qp.base.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class MediumAutoCompleteView : AppCompatAutoCompleteTextView {

  constructor(context: Context) : super(context) {
    // Skipped in edit mode so the layout preview draws with the default font.
    if (!isInEditMode) {
      typeface = loadTypeface(context)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    if (!isInEditMode) {
      typeface = loadTypeface(context)
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    if (!isInEditMode) {
      typeface = loadTypeface(context)
    }
  }

  companion object {
    @JvmStatic
    fun loadTypeface(context: Context): Typeface {
      return Typeface.createFromAsset(context.assets, "font/qp_forward_regular.ttf")
    }
  }
}
