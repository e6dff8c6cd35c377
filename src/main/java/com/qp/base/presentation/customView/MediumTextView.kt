/*
 * A text view that applies the medium-weight font from the app's bundled assets. All three
 * constructors call the companion loader unless the layout editor is drawing the view.
 */
package com.qp.base.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MediumTextView : AppCompatTextView {

  constructor(context: Context) : super(context) {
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

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle
  ) {
    if (!isInEditMode) {
      typeface = loadTypeface(context)
    }
  }

  companion object {
    /**
     * JvmStatic makes this callable from Java as MediumTextView.loadTypeface(context), without
     * going through the Companion reference.
     */
    @JvmStatic
    fun loadTypeface(context: Context): Typeface {
      return Typeface.createFromAsset(context.assets, "font/qp_forward_medium.ttf")
    }
  }
}
