/*
 * Extension helpers for Android views and contexts: they hide or show the soft keyboard, animate a
 * view's height open or closed, switch buttons between enabled and disabled looks, load blurred
 * images through Fresco, build gradient drawables, resolve theme colors and turn substrings of a
 * TextView into clickable links. Each color getter reads the theme config from a lazily injected
 * ConfigManager. When the config value is null or empty, it falls back to an app color resource.
 * The gradient and link helpers depend on those getters. The expand and collapse animations share
 * one timing rule: the duration in milliseconds equals the height in dp.
 */
package com.qp.presentation.utils.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.usecase.config.ConfigManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.shimmer.ShimmerFrameLayout
import com.qp.base.presentation.customView.RegularTextView
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.presentation.R
import com.qp.presentation.utils.ui.backgroundDisableTintColor
import com.qp.presentation.utils.ui.bgTintColor
import com.qp.presentation.utils.ui.textDefaultColorTextView

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject

import timber.log.Timber

/**
 * Koin resolves this on the first access to value, so a ConfigManager under the "config_module"
 * qualifier must be registered before any color getter or createLinks runs.
 */
private val configManager: Lazy<ConfigManager> = inject(ConfigManager::class.java, named("config_module"))

/**
 * The receiver is cast to Activity. Any other Context makes the cast throw, and the exception is
 * only logged. If no view has focus, the token passed is null.
 */
fun Context.hideKeyboard() {
    try {
        val inputMethodManager = this.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = (this as Activity).currentFocus
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}

fun EditText.showKeyboard() {
    try {
        val inputMethodManager = this.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // SHOW_IMPLICIT is a request the system may decline. Failures are logged, not rethrown.
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}

fun View.expand() {
    // The parent's current width is used, so the parent must already be laid out. A null parent
    // makes the cast throw.
    val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY)
    val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val targetHeight = measuredHeight

    // The height is set to 1 pixel before the view becomes visible, so the first frame shows it
    // almost closed instead of at full size.
    layoutParams.height = 1
    visibility = View.VISIBLE

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // On the last frame WRAP_CONTENT replaces the fixed pixel height, so later content
            // changes can still resize the view. For example, with targetHeight 300 and
            // interpolatedTime 0.5, the height is 150.
            layoutParams.height = if (interpolatedTime == 1f)
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Expansion speed of 1dp/ms
    animation.duration = (targetHeight / context.resources.displayMetrics.density).toInt().toLong()
    // With targetHeight 300px at density 3.0, the duration set above works out to 100 ms.
    startAnimation(animation)
}

fun View.collapse() {
    // This relies on a previous measure pass. A view that was never measured has height 0, which
    // gives a zero duration.
    val initialHeight = measuredHeight

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // The last frame only hides the view. layoutParams.height keeps its last animated
            // value until expand() overwrites it.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Collapse speed of 1dp/ms
    animation.duration = (initialHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(animation)
}

/**
 * The alpha of 0.2 dims the view, and enableButton restores all three properties.
 */
fun TextView.disableButton() {
    this.alpha = 0.2f
    this.isClickable = false
    this.isEnabled = false
}

fun TextView.enableButton() {
    this.alpha = 1f
    this.isClickable = true
    this.isEnabled = true
}

/**
 * IterativeBoxBlurPostProcessor applies a blur with radius 50 to the decoded image. The old
 * controller is passed so Fresco can reuse it rather than build a fresh one.
 */
fun SimpleDraweeView.setBlurImage(url: String?) {
    val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        .setPostprocessor(IterativeBoxBlurPostProcessor(50))
        .build()
    val draweeController = Fresco.newDraweeControllerBuilder()
        .setImageRequest(imageRequest)
        .setOldController(this.controller)
        .build()
    setController(draweeController)
}

fun Context.createButtonGradientDrawable(radius: Float): GradientDrawable {
    // Both gradient stops use the same color resource, so the drawable renders as a solid color
    // with rounded corners of the given radius.
    val colors = intArrayOf(resources.getColor(R.color.qp_base_presentation_tabBarColor), resources.getColor(R.color.qp_base_presentation_tabBarColor))
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)
    gradientDrawable.cornerRadius = radius
    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    return gradientDrawable
}

fun Context.createBackgroundGradientDrawable(): GradientDrawable {
    // Color.parseColor throws IllegalArgumentException when a configured string is not a valid
    // color.
    val colors = intArrayOf(Color.parseColor(getButtonStartColor()), Color.parseColor(getButtonEndColor()))
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)
    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    return gradientDrawable
}

/**
 * A non-empty config string is returned as is. Otherwise the resource's ARGB int is turned into
 * hex, so opaque red 0xFFFF0000 becomes "#ffff0000", which parseColor reads as #AARRGGBB.
 */
fun Context.getButtonEndColor(): String {
    configManager.value.configModel.themeConfig?.appColor?.buttonColor?.let {
        if (it.isNotEmpty()) return it
    }
    // fall back to the default button color
    return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.qp_presentation_buttonColor))
}

fun Context.getButtonStartColor(): String {
    configManager.value.configModel.themeConfig?.appColor?.buttonGradientColor?.let {
        if (it.isNotEmpty()) return it
    }
    // fall back to the default button gradient color
    return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.qp_presentation_buttonGradientColor))
}

fun Context.getPrimaryColor(): String {
    configManager.value.configModel.themeConfig?.appColor?.textPrimaryColor?.let {
        if (it.isNotEmpty()) return it
    }
    // fall back to the default primary text color
    return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.qp_presentation_textPrimaryColor))
}

fun Context.getDefaultColor(): String {
    configManager.value.configModel.themeConfig?.appColor?.defaultColor?.let {
        if (it.isNotEmpty()) return it
    }
    // fall back to the default icon color
    return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.qp_presentation_defaultIconColor))
}

val Context.defaultColor: String
    @JvmName("defaultColorOf") get() = getDefaultColor()

fun Context.getDisableColor(): String {
    configManager.value.configModel.themeConfig?.appColor?.disableBackgroundColor?.let {
        if (it.isNotEmpty()) return it
    }
    // fall back to the default disabled background color
    return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.qp_presentation_disableBackgroundColor))
}

fun Context.getInactiveColor(): String {
    configManager.value.configModel.themeConfig?.appColor?.inActiveColor?.let {
        if (it.isNotEmpty()) return it
    }
    // fall back to the default inactive color
    return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.qp_presentation_inActiveColor))
}

/**
 * The fallback comes from the base presentation module's resources, not this module's.
 */
fun Context.getBottomBarColor(): String {
    configManager.value.configModel.themeConfig?.appColor?.bottomBarBackgroundColor?.let {
        if (it.isNotEmpty()) return it
    }
    // fall back to the default bottom bar color
    return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.qp_base_presentation_bottomBarBgColor))
}

/**
 * Visibility and the shimmer animation are switched together, so a hidden layout does not keep
 * animating.
 */
fun ShimmerFrameLayout.visible() {
    this.visibility = View.VISIBLE
    startShimmer()
}

fun ShimmerFrameLayout.gone() {
    this.visibility = View.GONE
    stopShimmer()
}

/**
 * Only clickability changes here. isEnabled and alpha stay as they are, unlike in disableButton.
 */
fun View.disable() {
    this.isClickable = false
}

fun View.enable() {
    this.isClickable = true
}

/**
 * Each pair is a substring and its click listener. Each search starts one character past the
 * previous match, so the links must be listed in text order, and repeated substrings map to
 * successive occurrences. For example, with the text "Terms and Terms" and two links for "Terms",
 * the matches are at 0 and 10.
 */
fun TextView.createLinks(vararg links: Pair<String, View.OnClickListener>) {
    configManager.value.configModel.themeConfig?.appColor?.tabBarColor
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {

            override fun updateDrawState(textPaint: TextPaint) {
                // use this to change the link color
                textPaint.color = Color.parseColor(context.getTabBarColor())
            }

            override fun onClick(view: View) {
                // The casts hold because the span lives in this TextView, whose text was set as
                // SPANNABLE. Moving the selection to 0 clears the highlight left by the tap before
                // the listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        // stop at the first link text that is not found
        if (startIndexOfLink == -1)
            // Returning here keeps the spans already applied to earlier links. Later links get
            // none.
            return
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        // The same spannableString is reused on every pass, so spans accumulate and the text is
        // replaced after each one.
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

/*
* Utility to hide keyboard
* */
fun View.hideKeyboard() {
    // This uses this view's own window token, so it works with any Context, unlike
    // Context.hideKeyboard.
    try {
        val imm = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}

/*
* make text view scrollable inside scroll view
* */
@SuppressLint("ClickableViewAccessibility")
fun RegularTextView.makeScrollableInsideScrollView() {
    this.movementMethod = ScrollingMovementMethod()
    // On touch, the parent is asked to stop intercepting so the text view receives the scroll
    // gestures. Returning false still lets the TextView's own handling, including
    // ScrollingMovementMethod, process the event.
    this.setOnTouchListener { view, motionEvent ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        val action = motionEvent.action
        // ACTION_MASK strips the pointer index bits, so a release from any pointer matches.
        if (action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
            performClick()
        }
        return@setOnTouchListener false
    }
}


fun TextView.disableButtonOnPostScreen() {
    // Clickability is removed through disable(), while isEnabled is left unchanged.
    backgroundDisableTintColor(this, 1)
    this.setTextColor(ContextCompat.getColor(this.context, R.color.qp_presentation_caspe))
    this.disable()
}

fun TextView.enableButtonOnPostScreen() {
    // This reverses disableButtonOnPostScreen by restoring the tint, the default text color and
    // clickability.
    bgTintColor(this, 1)
    textDefaultColorTextView(this, 1)
    this.enable()
}
