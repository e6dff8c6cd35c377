/*
 * Colors views at bind time from a theme config loaded at runtime, falling back to bundled color
 * resources. Each adapter reads one string field of themeConfig.appColor through the shared,
 * lazily injected ConfigManager. If the field is non-null and non-empty it parses it with
 * Color.parseColor; otherwise it resolves the matching resource through ContextCompat using the
 * view's context. The config is read again on every binding, and the first adapter to run triggers
 * the Koin lookup. A few adapters use the bound Int to pick a config field, a drawable layer or a
 * stroke width, and the two gradient adapters share one value scheme.
 */
package com.qp.presentation.utils.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.app.usecase.config.ConfigManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.qp.presentation.R

import kotlin.Lazy

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Koin resolves this under the "config_module" qualifier on the first .value access, not when the
 * file loads. That first access needs the Koin graph to be started, and every later access returns
 * the same instance.
 */
private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(
    ConfigManager::class.java, named("config_module")
)

@BindingAdapter("android:bgSecondaryColor")
fun bgSecondaryColor(view: View, value: Int) {
    // A null themeConfig or appColor short-circuits to null, which takes the resource branch just
    // as an empty string does. A non-empty string must be a format Color.parseColor accepts, such
    // as "#RRGGBB" or "#AARRGGBB", or it throws IllegalArgumentException.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.textSecondaryColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            // setBackgroundColor replaces whatever background drawable the view had with a flat
            // color, so any shape or corners are lost.
            view.setBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_textSecondaryColor
                )
            )
        }
    }
}

@BindingAdapter("android:textViewColor")
fun textColorTextView(view: TextView?, value: Int) {
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.textPrimaryColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view?.setTextColor(Color.parseColor(colorCode))
        } else {
            view?.setTextColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_textPrimaryColor)
            )
        }
    }
}

@BindingAdapter("android:textViewDisableColor")
fun textDisableColorTextView(view: TextView, value: Int) {
    // Uses the disableBackgroundColor field as a text color, with the resource of the same name as
    // the fallback.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.disableBackgroundColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(colorCode))
        } else {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_disableBackgroundColor
                )
            )
        }
    }
}

@BindingAdapter("android:hintTextColor")
fun hintTextColor(view: TextView, value: Int) {
    // setHintTextColor changes only the hint, which shows while the text is empty.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.textSecondaryColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setHintTextColor(Color.parseColor(colorCode))
        } else {
            view.setHintTextColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_textSecondaryColor
                )
            )
        }
    }
}

@BindingAdapter("android:textDefaultColor")
fun textDefaultColorTextView(view: TextView, value: Int) {
    // The defaultColor field falls back to qp_presentation_defaultIconColor rather than to a
    // resource named after defaultColor.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.defaultColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(colorCode))
        } else {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_defaultIconColor
                )
            )
        }
    }
}

@BindingAdapter("android:textInActiveColor")
fun textInActiveColorTextView(view: TextView, value: Int) {
    // Shares the textSecondaryColor source with bgSecondaryColor and hintTextColor, so all three
    // change together when that config field changes.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.textSecondaryColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(colorCode))
        } else {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_textSecondaryColor
                )
            )
        }
    }
}

@BindingAdapter("android:defaultCardColor")
fun defaultCardBgColor(view: CardView, value: Int) {
    // setCardBackgroundColor recolors the card's own rounded background instead of replacing it,
    // so corner radius and elevation are kept.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.defaultColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setCardBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setCardBackgroundColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_defaultIconColor
                )
            )
        }
    }
}

@BindingAdapter("android:hintSecondaryColor")
fun hintSecondaryColor(view: TextView, value: Int) {
    // Same source and fallback as hintTextColor, so either attribute name yields the same hint
    // color.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.textSecondaryColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setHintTextColor(Color.parseColor(colorCode))
        } else {
            view.setHintTextColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_textSecondaryColor
                )
            )
        }
    }
}

@BindingAdapter("android:iconTintColor")
fun iconTintColor(view: ImageView, value: Int) {
    // ImageView.setColorFilter(int) applies the color in SRC_ATOP mode. It recolors the image's
    // opaque pixels and keeps their alpha.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setColorFilter(Color.parseColor(colorCode))
        } else {
            view.setColorFilter(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_tabBarColor
                )
            )
        }
    }
}

@BindingAdapter("android:iconTintDefaultColor")
fun iconTintDefaultColor(view: ImageView, value: Int) {
    // The value picks the field: 2 selects textSecondaryColor, and any other value selects
    // textPrimaryColor. For example, value 1 with an empty textPrimaryColor ends in the
    // qp_presentation_textPrimaryColor resource.
    var colorCode = configManager.value.configModel.themeConfig?.appColor?.textPrimaryColor
    // 2 selects the secondary text color
    if (value == 2) {
        colorCode = configManager.value.configModel.themeConfig?.appColor?.textSecondaryColor
    }
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setColorFilter(Color.parseColor(colorCode))
        } else {
            // The fallback checks the value again because an empty colorCode no longer shows which
            // field was chosen.
            if (value == 2) {
                view.setColorFilter(
                    ContextCompat.getColor(
                        view.context, R.color.qp_presentation_textSecondaryColor
                    )
                )
            } else {
                view.setColorFilter(
                    ContextCompat.getColor(
                        view.context, R.color.qp_presentation_textPrimaryColor
                    )
                )
            }
        }
    }
}

@BindingAdapter("android:textDrawableTintColor")
fun textDrawableTintColor(view: AppCompatTextView, value: Int) {
    // post defers the work to the view's message queue. The compound drawables are read and tinted
    // when the runnable runs, not during the binding call itself.
    view.post {
        // compoundDrawables holds four slots: left, top, right and bottom. Empty slots are null,
        // and the loop below skips them.
        val drawables = view.compoundDrawables
        // Mapping: 2 selects textPrimaryColor, 3 selects textSecondaryColor, and any other value
        // selects tabBarColor. In the resource fallback, 3 uses
        // qp_base_presentation_secondaryIconColor, and every other value, 2 included, uses
        // qp_presentation_tabBarColor.
        var colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
        // 2 selects the primary text color, 3 the secondary one
        if (value == 2) {
            colorCode = configManager.value.configModel.themeConfig?.appColor?.textPrimaryColor
        } else if (value == 3) {
            colorCode = configManager.value.configModel.themeConfig?.appColor?.textSecondaryColor
        }
        for (drawable in drawables) {
            if (drawable != null) {
                if (!colorCode.isNullOrEmpty()) {
                    // SRC_IN keeps only the drawable's alpha and fills it with the color. An icon
                    // of any original color therefore becomes a solid shape in the chosen color.
                    drawable.setColorFilter(
                        PorterDuffColorFilter(
                            Color.parseColor(colorCode), PorterDuff.Mode.SRC_IN
                        )
                    )
                } else {
                    if (value == 3) {
                        drawable.setColorFilter(
                            PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    view.context,
                                    R.color.qp_base_presentation_secondaryIconColor
                                ), PorterDuff.Mode.SRC_IN
                            )
                        )
                    } else {
                        drawable.setColorFilter(
                            PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    view.context, R.color.qp_presentation_tabBarColor
                                ), PorterDuff.Mode.SRC_IN
                            )
                        )
                    }
                }
            }
        }
    }
}

@BindingAdapter("android:bgTintColor")
fun bgTintColor(view: View, value: Int) {
    // setTint keeps the existing background drawable and changes only its color. The view must
    // already have a background, because a null one throws NullPointerException on this call.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(colorCode))
        } else {
            view.background.setTint(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_tabBarColor
                )
            )
        }
    }
}

@BindingAdapter("android:bgHashtagTintColor")
fun bgHashtagTintColor(view: View, value: Int) {
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.disableBackgroundColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(colorCode))
        } else {
            view.background.setTint(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_disableBackgroundColor
                )
            )
        }
    }
}

@BindingAdapter("android:bgHashtagInactiveTintColor")
fun bgHashtagInactiveTintColor(view: View, value: Int) {
    // Reads the same field and fallback as bgHashtagTintColor, so both attributes give an
    // identical tint.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.disableBackgroundColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(colorCode))
        } else {
            view.background.setTint(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_disableBackgroundColor
                )
            )
        }
    }
}

@BindingAdapter("android:bgTextViewColor")
fun bgTextViewColor(view: TextView, value: Int) {
    // On a TextView this replaces the background with a flat color. bgMainDefault instead tints
    // the existing background from the same field.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_tabBarColor)
            )
        }
    }
}

@BindingAdapter("android:bgDisableBackgroundColor")
fun bgDisableBackgroundColor(view: View, value: Int) {
    // Gives the same color as backgroundDisableTintColor, but replaces the background rather than
    // tinting it.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.disableBackgroundColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_disableBackgroundColor
                )
            )
        }
    }
}

@BindingAdapter("android:tabBarBackgroundConstraintLayout")
fun tabBarBackgroundConstraintLayout(view: View, value: Int) {
    // Same field, fallback and call as viewBackgroundColor. The parameter type is View, so it is
    // not limited to ConstraintLayout.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_tabBarColor)
            )
        }
    }
}

@BindingAdapter("android:bgDisableBackgroundBlackColor")
fun bgDisableBackgroundBlackColor(view: View, value: Int) {
    // Reads textPrimaryColor from the config, but falls back to qp_presentation_black instead of
    // the textPrimaryColor resource.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.textPrimaryColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_black)
            )
        }
    }
}

@BindingAdapter("android:textViewButtonColor")
fun textViewButtonColor(view: TextView, value: Int) {
    // Uses the buttonColor field as a text color, with the resource of the same name as the
    // fallback.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.buttonColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(colorCode))
        } else {
            view.setTextColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_buttonColor)
            )
        }
    }
}

@BindingAdapter("android:contentScrimColor")
fun contentScrimColor(view: CollapsingToolbarLayout, value: Int) {
    // The content scrim is the color CollapsingToolbarLayout draws over its content once it has
    // collapsed far enough.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.buttonColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setContentScrimColor(Color.parseColor(colorCode))
        } else {
            view.setContentScrimColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_buttonColor)
            )
        }
    }
}

// 1 and 6 expect a plain shape background, 2 and 5 a layer list; values above 4 draw a stroke instead of a gradient
@BindingAdapter("android:backgroundTintColor")
fun backgroundTintColor(view: View, value: Int) {
    // colorCode starts as buttonColor and is replaced by defaultColor for 5 or tabBarColor for 6.
    // colorCodeGradient is always buttonGradientColor and only matters in the gradient branch.
    var colorCode = configManager.value.configModel.themeConfig?.appColor?.buttonColor
    val colorCodeGradient = configManager.value.configModel.themeConfig?.appColor?.buttonGradientColor
    var mGradient: GradientDrawable? = null
    // The when has a single branch, so a view with no background leaves mGradient null and the
    // later calls on it are skipped. For 2 and 5 the background must be a LayerDrawable whose
    // first layer is a GradientDrawable; for 1 and 6 it must be a GradientDrawable itself.
    // Otherwise the cast throws ClassCastException. Values 3, 4 and any others leave mGradient
    // null.
    when {
        view.background != null -> {
            if (value == 2 || value == 5) {
                val layerDrawable = view.background as LayerDrawable
                if (layerDrawable.numberOfLayers > 0 && layerDrawable.getDrawable(0) != null) {
                    mGradient = layerDrawable.getDrawable(0) as GradientDrawable
                }
                if (value == 5) {
                    colorCode = configManager.value.configModel.themeConfig?.appColor?.defaultColor
                }
            } else if (value == 1 || value == 6) {
                mGradient = view.background as GradientDrawable
                if (value == 6) {
                    colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
                }
            }
        }
    }
    // mutate gives this drawable its own state, so the color or stroke changes below don't reach
    // other views inflated from the same drawable resource.
    mGradient?.mutate()
    // color1 is either the gradient's first stop or the stroke color. Each color falls back on its
    // own: if defaultColor is empty for value 5, the stroke uses the qp_presentation_buttonColor
    // resource, and a set buttonColor with an empty buttonGradientColor mixes a config color with
    // a resource color.
    val color1 = if (!colorCode.isNullOrEmpty()) {
        Color.parseColor(colorCode)
    } else {
        ContextCompat.getColor(view.context, R.color.qp_presentation_buttonColor)
    }
    val color2 = if (!colorCodeGradient.isNullOrEmpty()) {
        Color.parseColor(colorCodeGradient)
    } else {
        ContextCompat.getColor(view.context, R.color.qp_presentation_buttonGradientColor)
    }
    // Worked example at density 2.625: value 6 gives (1 * 2.625).toInt() = 2 px, and value 5 gives
    // (3 * 2.625).toInt() = 7 px. toInt truncates, so value 6 at density 0.75 gives 0 px.
    if (value > 4) {
        val strokeWidth: Int = if (value == 6) {
            (1 * view.context.resources.displayMetrics.density).toInt()
        } else {
            (3 * view.context.resources.displayMetrics.density).toInt()
        }
        // Only the outline's width and color are set here. The drawable's existing fill is left as
        // it was.
        mGradient?.setStroke(strokeWidth, color1)

    } else {
        // Two entries make a two-stop gradient, from color1 to color2, along the orientation
        // already set on the drawable.
        mGradient?.setColors(intArrayOf(color1, color2))
    }
}

@BindingAdapter("android:buttonBackgroundTintColor")
fun buttonBackgroundTintColor(view: View?, value: Int) {
    // The value picks the field: 2 selects defaultColor, and any other value selects tabBarColor.
    var colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    // 2 selects the default color
    if (value == 2) {
        colorCode = configManager.value.configModel.themeConfig?.appColor?.defaultColor
    }
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            // The config branch uses setTint, which applies one color to every state. The fallback
            // branches use setTintList, so a state-dependent color resource keeps its per-state
            // colors.
            view?.run {
                background?.setTint(Color.parseColor(colorCode))
            }
        } else {
            // For 2 the fallback is qp_presentation_textDefaultColor. Inside run, this is the
            // Context, and the view is re-read with safe calls.
            if (value == 2) {
                view?.context?.run {
                    view?.background?.setTintList(
                        ContextCompat.getColorStateList(
                            this, R.color.qp_presentation_textDefaultColor
                        )
                    )
                }
            } else {
                view?.context?.run {
                    view?.background?.setTintList(
                        ContextCompat.getColorStateList(
                            this, R.color.qp_presentation_tabBarColor
                        )
                    )
                }
            }
        }
    }
}

@BindingAdapter("android:defaultTintColor")
fun defaultTintColor(view: View, value: Int) {
    // Same defaultColor and defaultIconColor pairing as defaultCardBgColor, applied as a tint on
    // the existing background, which must not be null.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.defaultColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(colorCode))
        } else {
            view.background.setTintList(
                ContextCompat.getColorStateList(
                    view.context, R.color.qp_presentation_defaultIconColor
                )
            )
        }
    }
}

@BindingAdapter("android:inActiveText")
fun inActiveText(view: TextView, value: Int) {
    // The inActiveColor field drives the text color here and, through hintTextColorPrimary, the
    // hint color too, so the two stay matched.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.inActiveColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(colorCode))
        } else {
            view.setTextColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_inActiveColor)
            )
        }
    }
}

@BindingAdapter("android:hintTextColorPrimary")
fun hintTextColorPrimary(view: TextView, value: Int) {
    // Reads inActiveColor, so this hint matches text colored by inActiveText rather than the
    // textPrimaryColor field.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.inActiveColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setHintTextColor(Color.parseColor(colorCode))
        } else {
            view.setHintTextColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_inActiveColor)
            )
        }
    }
}

@BindingAdapter("android:hintTextColorDisable")
fun hintTextColorDisable(view: TextView, value: Int) {
    // Same source and fallback as textViewDisableColor, applied to the hint instead of the text.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.disableBackgroundColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setHintTextColor(Color.parseColor(colorCode))
        } else {
            view.setHintTextColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_disableBackgroundColor
                )
            )
        }
    }
}

@BindingAdapter("android:backgroundInactiveTintColor")
fun backgroundInactiveTintColor(view: View, value: Int) {
    // The config color is applied with setTint; the resource fallback is applied as a state list
    // with setTintList. In both cases the background must already exist.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.inActiveColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(colorCode))
        } else {
            view.background.setTintList(
                ContextCompat.getColorStateList(
                    view.context, R.color.qp_presentation_inActiveColor
                )
            )
        }
    }
}

@BindingAdapter("android:backgroundDisableTintColor")
fun backgroundDisableTintColor(view: View, value: Int) {
    // Same field as bgDisableBackgroundColor, but it tints the existing background instead of
    // replacing it with a flat color.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.disableBackgroundColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(colorCode))
        } else {
            view.background.setTintList(
                ContextCompat.getColorStateList(
                    view.context, R.color.qp_presentation_disableBackgroundColor
                )
            )
        }
    }
}

// Same value scheme as backgroundTintColor
@BindingAdapter("android:constraintBackgroundTintColor")
fun constraintBackgroundTintColor(view: ConstraintLayout, value: Int) {
    // Same steps as backgroundTintColor, applied to a ConstraintLayout. The value scheme, the
    // required background types, the color fallbacks and the stroke widths are all identical.
    var colorCode = configManager.value.configModel.themeConfig?.appColor?.buttonColor
    val colorCodeGradient = configManager.value.configModel.themeConfig?.appColor?.buttonGradientColor
    var mGradient: GradientDrawable? = null
    when {
        view.background != null -> {
            if (value == 2 || value == 5) {
                val layerDrawable = view.background as LayerDrawable
                if (layerDrawable.numberOfLayers > 0 && layerDrawable.getDrawable(0) != null) {
                    mGradient = layerDrawable.getDrawable(0) as GradientDrawable
                }
                if (value == 5) {
                    colorCode = configManager.value.configModel.themeConfig?.appColor?.defaultColor
                }
            } else if (value == 1 || value == 6) {
                mGradient = view.background as GradientDrawable
                if (value == 6) {
                    colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
                }
            }
        }
    }
    mGradient?.mutate()
    val color1 = if (!colorCode.isNullOrEmpty()) {
        Color.parseColor(colorCode)
    } else {
        ContextCompat.getColor(view.context, R.color.qp_presentation_buttonColor)
    }
    val color2 = if (!colorCodeGradient.isNullOrEmpty()) {
        Color.parseColor(colorCodeGradient)
    } else {
        ContextCompat.getColor(view.context, R.color.qp_presentation_buttonGradientColor)
    }
    // Worked example at density 3.0: value 5 draws a 9 px stroke in defaultColor, and value 6
    // draws a 3 px stroke in tabBarColor.
    if (value > 4) {
        val strokeWidth: Int = if (value == 6) {
            (1 * view.context.resources.displayMetrics.density).toInt()
        } else {
            (3 * view.context.resources.displayMetrics.density).toInt()
        }
        mGradient?.setStroke(strokeWidth, color1)

    } else {
        mGradient?.setColors(intArrayOf(color1, color2))
    }
}

@BindingAdapter("android:radioTint")
fun setRadioTint(view: RadioButton, value: Int) {
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            // ColorStateList.valueOf applies one color to every state, so checked and unchecked
            // buttons get the same tint. The resource fallback may carry per-state colors.
            view.buttonTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
        } else {
            view.buttonTintList = ContextCompat.getColorStateList(
                view.context, R.color.qp_presentation_tabBarColor
            )
        }
    }
}

@BindingAdapter("android:defaultHintTextColor")
fun defaultHintTextColor(view: TextView, value: Int) {
    // This hint uses textPrimaryColor, unlike hintTextColor and hintSecondaryColor, which use
    // textSecondaryColor.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.textPrimaryColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setHintTextColor(Color.parseColor(colorCode))
        } else {
            view.setHintTextColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_textPrimaryColor
                )
            )
        }
    }
}

@BindingAdapter("android:checkboxTint")
fun setCheckboxTint(view: CheckBox, value: Int) {
    // Same steps as setRadioTint, applied to a CheckBox's button drawable.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.buttonTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
        } else {
            view.buttonTintList = ContextCompat.getColorStateList(
                view.context, R.color.qp_presentation_tabBarColor
            )
        }
    }
}

@BindingAdapter("android:bgVerticalBackgroundWhiteColor")
fun bgVerticalBackgroundWhiteColor(view: View, value: Int) {
    // The defaultColor field falls back to qp_base_presentation_textSecondaryColor here, unlike
    // the other defaultColor adapters.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.defaultColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_base_presentation_textSecondaryColor
                )
            )
        }
    }
}

@BindingAdapter("android:viewBackgroundColor")
fun viewBackgroundColor(view: View, value: Int) {
    // Same field, fallback and call as tabBarBackgroundConstraintLayout and bgTextViewColor. The
    // view's background is replaced with a flat color.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(view.context, R.color.qp_presentation_tabBarColor)
            )
        }
    }
}

@BindingAdapter("android:customStrokeColor")
fun setStrokeColor(view: View, value: Int) {
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    // The cast runs before any color logic, so a background that is not a GradientDrawable throws
    // ClassCastException even when the config is empty. The bound value is the stroke width in
    // pixels; for example, 2 draws a 2 px outline.
    val shape = (view.background as GradientDrawable)
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            shape.setStroke(value, Color.parseColor(colorCode))
        } else {
            shape.setStroke(
                value, ContextCompat.getColorStateList(
                    view.context, R.color.qp_presentation_tabBarColor
                )
            )
        }
    }
}

@BindingAdapter("android:customDottedStrokeColor")
fun setDottedStrokeColor(view: View, value: Int) {
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    val shape = (view.background as GradientDrawable)
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            // Dash width and dash gap both come from qp_presentation_dp2, converted to pixels by
            // getDimension, so dashes and gaps have equal length.
            shape.setStroke(
                value,
                Color.parseColor(colorCode),
                view.context.resources.getDimension(R.dimen.qp_presentation_dp2),
                view.context.resources.getDimension(R.dimen.qp_presentation_dp2)
            )
        } else {
            shape.setStroke(
                value,
                ContextCompat.getColorStateList(
                    view.context, R.color.qp_presentation_tabBarColor
                ),
                view.context.resources.getDimension(R.dimen.qp_presentation_dp2),
                view.context.resources.getDimension(R.dimen.qp_presentation_dp2)
            )
        }
    }
}

@BindingAdapter("android:bgMainDefault")
fun bgMainDefaultColor(view: View, value: Int) {
    // Tints the existing background with setTint rather than replacing it, unlike
    // viewBackgroundColor, which reads the same field.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(colorCode))
        } else {
            view.background.setTint(
                ContextCompat.getColor(
                    view.context, R.color.qp_presentation_tabBarColor
                )
            )
        }
    }
}

@BindingAdapter("android:bottomBarBackgroundColor")
fun bottomBarBackgroundColor(view: View, value: Int) {
    // The bottomBarBackgroundColor field falls back to the qp_base_presentation_bottomBarBgColor
    // resource and replaces the view's background with that flat color.
    val colorCode = configManager.value.configModel.themeConfig?.appColor?.bottomBarBackgroundColor
    colorCode.let {
        if (!it.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(colorCode))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context, R.color.qp_base_presentation_bottomBarBgColor
                )
            )
        }
    }
}
