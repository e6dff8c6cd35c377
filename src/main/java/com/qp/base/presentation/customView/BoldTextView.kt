/*
 * Sets a bold font on a text view whenever the view is created outside the layout editor. The font
 * is loaded from the app's bundled assets. Every constructor calls the companion's loadTypeface,
 * which reads the font file through the given context's AssetManager.
 */
package com.qp.base.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.app.usecase.config.ClientContextManager
import com.app.usecase.config.ConfigManager

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class BoldTextView : AppCompatTextView {

  init {
    KoinJavaComponent.inject<ClientContextManager>(
      ClientContextManager::class.java,
      qualifier = named("client_context"),
    )
    KoinJavaComponent.inject<ConfigManager>(
      ConfigManager::class.java,
      qualifier = named("config_module"),
    )
  }

  constructor(context: Context) : super(context) {
    // isInEditMode is true only in the layout editor preview, so the preview keeps the default
    // font.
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
     * JvmStatic lets Java code call BoldTextView.loadTypeface(context) directly; createFromAsset
     * throws if the asset file is absent.
     */
    @JvmStatic
    fun loadTypeface(context: Context): Typeface {
      return Typeface.createFromAsset(context.assets, "font/qp_forward_bold.ttf")
    }
  }
}
