/*
 * Binding adapters that let layouts color text, a progress spinner and a background from theme
 * colors held in the app configuration. Every adapter follows one path: it reads a hex string from
 * themeConfig.appColor, uses it when present, and otherwise falls back to a bundled color
 * resource. All of them share one lazily injected configuration manager, so the Koin graph holding
 * it must be started before the first bound view is laid out.
 */
package com.qp.base.presentation.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.R
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Resolved from Koin under the qualifier named config_module on the first access to value, then
 * reused by every adapter; configModel itself is read anew on each adapter call rather than cached
 * here.
 */
private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(
    ConfigManager::class.java,
    named("config_module")
)

@BindingAdapter("android:defaultTextColor")
fun defaultTextColor(view: TextView, textColor: Int) {
    val primaryTextColor =
        configManager.value.configModel.themeConfig?.appColor?.defaultColor
    // Null and empty strings both take the resource fallback; any other string goes to
    // Color.parseColor, which accepts forms such as #RRGGBB or #AARRGGBB (for example #FF0000
    // gives opaque red) and throws IllegalArgumentException for text it cannot parse.
    if (primaryTextColor.isNullOrEmpty()) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.qp_base_presentation_textDefaultColor))
    } else {
        view.setTextColor(Color.parseColor(primaryTextColor))
    }
}

@BindingAdapter("android:primaryTextColor")
fun primaryTextColor(view: TextView, textColor: Int) {
    val primaryTextColor =
        configManager.value.configModel.themeConfig?.appColor?.textPrimaryColor
    // Reads the same textPrimaryColor field with the same fallback resource as textColorTextView,
    // so both attributes render the same color.
    if (primaryTextColor.isNullOrEmpty()) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.qp_base_presentation_textPrimaryColor))
    } else {
        view.setTextColor(Color.parseColor(primaryTextColor))
    }
}

@BindingAdapter("android:progressBarIndeterminateTint")
fun progressBarIndeterminateTintColor(progressBar: ProgressBar, tintColor: Int) {
    val primaryColor =
        configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    // The tab bar color doubles as the spinner color; SRC_IN keeps the drawable's own alpha shape
    // and replaces its pixels with the chosen color, and only the indeterminate drawable is
    // filtered.
    if (primaryColor.isNullOrEmpty()) {
        progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(progressBar.context,R.color.qp_base_presentation_tabBarColor), PorterDuff.Mode.SRC_IN)
    } else {
        progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_IN)
    }
}

@BindingAdapter("android:secondaryTextColor")
fun secondaryTextColor(view: TextView, textColor: Int) {
    val secondaryTextColor =
        configManager.value.configModel.themeConfig?.appColor?.textSecondaryColor
    if (secondaryTextColor.isNullOrEmpty()) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.qp_base_presentation_textSecondaryColor))
    } else {
        view.setTextColor(Color.parseColor(secondaryTextColor))
    }
}

@BindingAdapter("android:textViewColor")
fun textColorTextView(view: TextView, backgroundColor: Int) {
    val textColor =
        configManager.value.configModel.themeConfig?.appColor?.textPrimaryColor
    if (textColor.isNullOrEmpty()) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.qp_base_presentation_textPrimaryColor))
    } else {
        view.setTextColor(Color.parseColor(textColor))
    }
}

@BindingAdapter("android:textDefaultColor")
fun textDefaultColorTextView(view: TextView, backgroundColor: Int) {
    val textColor =
        configManager.value.configModel.themeConfig?.appColor?.defaultColor
    if (textColor.isNullOrEmpty()) {
        // Reads the same defaultColor field as defaultTextColor but falls back to the default icon
        // color resource, so the two attributes can differ only when the config leaves
        // defaultColor empty.
        view.setTextColor(ContextCompat.getColor(view.context, R.color.qp_base_presentation_defaultIconColor))
    } else {
        view.setTextColor(Color.parseColor(textColor))
    }
}

@BindingAdapter("android:textTabBarColor")
fun textTabBarColor(view: TextView, backgroundColor: Int) {
    val textColor =
        configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    if (textColor.isNullOrEmpty()) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.qp_base_presentation_tabBarColor))
    } else {
        view.setTextColor(Color.parseColor(textColor))
    }
}

@BindingAdapter("android:textTertiaryColor")
fun textTertiaryColor(view: TextView, backgroundColor: Int) {
    val textColor =
        configManager.value.configModel.themeConfig?.appColor?.textTertiaryColor
    if (textColor.isNullOrEmpty()) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.qp_base_presentation_textTertiaryColor))
    } else {
        view.setTextColor(Color.parseColor(textColor))
    }
}

@BindingAdapter("android:textTintColor")
fun textTintColor(view: TextView, backgroundColor: Int) {
    // Tints the view's background drawable rather than its text, so the bound view needs a
    // background set.
    val tintColor =
        configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    if (tintColor.isNullOrEmpty()) {
        view.background.setTint(
            ContextCompat.getColor(
                view.context,
                R.color.qp_base_presentation_tabBarColor
            )
        )
    } else {
        view.background.setTint(Color.parseColor(tintColor))
    }
}
