/*
 * Turns configured theme color strings for icons and inactive backgrounds into parsed color ints,
 * falling back to the value of a bundled color resource when the string is absent or empty.
 */
package com.qp.presentation.utils.ui

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.app.usecase.config.ConfigManager
import com.qp.presentation.R
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

object AppColor {
    /**
     * Looked up through Koin only on first read, so both functions share one instance.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val context: Lazy<Context> = KoinJavaComponent.inject(Context::class.java)

    fun defaultIconColor(): Int {
        configManager.value.configModel.themeConfig?.appColor?.defaultColor?.let {
            if (it.isNotEmpty()) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
                return Color.parseColor(it)
            } else {
                return ContextCompat.getColor(context.value, R.color.qp_presentation_defaultIconColor)
            }
        }
        return ContextCompat.getColor(context.value, R.color.qp_presentation_defaultIconColor)
    }

    fun backgroundInActiveColor(): Int {
        configManager.value.configModel.themeConfig?.appColor?.inActiveColor?.let {
            if (it.isNotEmpty()) {
                return Color.parseColor(it)
            } else {
                return ContextCompat.getColor(context.value, R.color.qp_presentation_inActiveColor)
            }
        }
        return ContextCompat.getColor(context.value, R.color.qp_presentation_inActiveColor)
    }
}
