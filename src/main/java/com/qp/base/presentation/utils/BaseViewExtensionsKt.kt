/*
 * Supplies view and theme helpers: clipboard copy, an edge-to-edge layout that pushes one view
 * below the status bar, and tab and bottom bar colours as "#" hex strings. The tab bar colour
 * comes first from the config held by the Koin-injected ConfigManager and otherwise from a colour
 * resource, while the bottom bar colours read resources only.
 */
package com.qp.base.presentation.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.R
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The injection resolves on the first access to .value, so a ConfigManager qualified as
 * "config_module" must be registered in Koin before getTabBarColor runs.
 */
private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(
    ConfigManager::class.java,
    named("config_module")
)

private fun applyTopInset(
    view: View?,
    v: View,
    insets: WindowInsets
): WindowInsets {
    // Copies the top system inset into the top margin of the given view, so its content starts
    // below the status bar, and hands the insets back unchanged.
    val space = insets.systemWindowInsetTop
    val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
    params?.topMargin = space
    view?.layoutParams = params
    return insets
}

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard: ClipboardManager? =
        ContextCompat.getSystemService(this, ClipboardManager::class.java)
    val clip = ClipData.newPlainText("", text)
    clipboard?.setPrimaryClip(clip)
}

fun Context.enableFullScreen(rootView: View, parentLayout: View?) {
    // Contexts that are not an Activity get no window change and no inset listener.
    if (this is Activity) {
        // LAYOUT_FULLSCREEN lets content draw under the transparent status bar, which is why the
        // listener below adds the top inset back as a margin.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.statusBarColor = Color.TRANSPARENT

        rootView.setOnApplyWindowInsetsListener { v, insets ->
            applyTopInset(
                parentLayout,
                v,
                insets
            )
        }
    }
}

fun Context.getTabBarColor(): String {
    val color = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    // A null or empty configured colour falls back to the resource colour.
    return if (!color.isNullOrEmpty()) {
        color
    } else {
        // Integer.toHexString renders the ARGB int, so opaque red 0xFFFF0000 becomes "#ffff0000",
        // a form Color.parseColor reads as #AARRGGBB.
        val tabBarColor = ContextCompat.getColor(this, R.color.qp_base_presentation_tabBarColor)
        "#" + Integer.toHexString(tabBarColor)
    }
}

val Context.tabBarColor: String
    @JvmName("tabBarColorOf") get() = getTabBarColor()

/**
 * Uses the same "#" hex format as the getTabBarColor fallback, with no config override.
 */
fun Context.getBottomBarTextColor(): String {
    val bottomBarTextColor =
        ContextCompat.getColor(this, R.color.qp_base_presentation_bottomBarTextColor)
    return "#" + Integer.toHexString(bottomBarTextColor)
}

fun Context.getBottomBarSelectedColor(): String {
    val bottomBarSelectedColor =
        ContextCompat.getColor(this, R.color.qp_base_presentation_bottomBarSelectedColor)
    return "#" + Integer.toHexString(bottomBarSelectedColor)
}
