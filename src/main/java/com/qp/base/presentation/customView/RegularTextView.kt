/*
 * A text view whose regular font comes from configuration when one is set, and otherwise from the
 * bundled asset. Both Koin-backed Lazy fields are resolved only on first use inside loadTypeface.
 * Each constructor calls loadTypeface outside edit mode.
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

class RegularTextView : AppCompatTextView {
  /**
   * Property initializers run after the super constructor returns and before any secondary
   * constructor body, so this Lazy is already assigned when the constructors call loadTypeface.
   */
  @JvmField
  val clientContextManager: Lazy<ClientContextManager> =
    KoinJavaComponent.inject(
      ClientContextManager::class.java,
      qualifier = named("client_context"),
    )

  @JvmField
  val configManager: Lazy<ConfigManager> =
    KoinJavaComponent.inject(
      ConfigManager::class.java,
      qualifier = named("config_module"),
    )

  constructor(context: Context) : super(context) {
    if (!isInEditMode) {
      typeface = loadTypeface(context)
    }
  }

  // Prefers the configured regular font from the client assets, else the bundled one.
  fun loadTypeface(context: Context): Typeface {
    // Only a non-null, non-empty path passes this check. That path is then looked up in the client
    // context's assets rather than in the view's own context.
    return if (configManager.value.configModel.themeConfig?.appFont?.regular.isNullOrEmpty() == false) {
        Typeface.createFromAsset(
          clientContextManager.value.clientContext.assets,
          configManager.value.configModel.themeConfig
            ?.appFont
            ?.regular,
        )
      } else {
        Typeface.createFromAsset(context.assets, "font/qp_forward_regular.ttf")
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
}
