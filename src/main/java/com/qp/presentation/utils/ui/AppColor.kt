/*
 * Turns configured theme color strings for icons and inactive backgrounds into parsed color ints,
 * falling back to a bundled color resource reference when the string is absent or empty.
 */
package com.qp.presentation.utils.ui

import android.graphics.Color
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

    fun defaultIconColor(): Int {
        configManager.value.configModel.themeConfig?.appColor?.defaultColor?.let {
            if (it.isNotEmpty()) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
                return Color.parseColor(it)
            } else {
                return R.color.qp_presentation_defaultIconColor
            }
        }
        return R.color.qp_presentation_defaultIconColor
    }

    fun backgroundInActiveColor(): Int {
        configManager.value.configModel.themeConfig?.appColor?.inActiveColor?.let {
            if (it.isNotEmpty()) {
                return Color.parseColor(it)
            } else {
                return R.color.qp_presentation_inActiveColor
            }
        }
        return R.color.qp_presentation_inActiveColor
    }
}
