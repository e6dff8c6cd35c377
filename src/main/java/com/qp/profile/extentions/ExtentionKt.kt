/*
 * Adds TextView extensions that switch a long description between a collapsed form and an expanded
 * form. The collapsed form cuts the text near the end of its third line and appends three dots
 * plus "show more"; the expanded form shows the full text followed by three dots plus "show less".
 * Each form attaches a ClickableSpan to its suffix whose tap switches to the other form, so
 * setExpandable and setCollapsable keep calling each other. Both defer their work with post so
 * that layout and lineCount are ready. Suffixes use a medium typeface, taken from configured
 * assets when available.
 */
@file:JvmName("ExtentionKt")

package com.qp.profile.extentions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.app.usecase.config.ClientContextManager
import com.app.usecase.config.ConfigManager
import com.qp.profile.R
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * getLineVisibleEnd(2) below uses a zero-based line index, so it reads the end of the third line
 * and matches this limit.
 */
const val TEXT_MAX_LINE = 3
/**
 * Both managers are injected lazily by named qualifier and resolved on the first .value access.
 */
private val clientContext: Lazy<ClientContextManager> = KoinJavaComponent.inject(ClientContextManager::class.java , named("client_context"))
private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java , named("config_module"))

/**
 * Extension function to set Collapsable
 */
fun TextView.setCollapsable(desc:String , activity: Context){
    // Does not set the text itself; it relies on the caller having already placed desc in the
    // view.
    post {
        applyCollapsable(this, activity , desc)
    }
}

/**
 * Extension function to set Expandable
 */
fun TextView.setExpandable(desc:String , activity: Context){
    // The full text is set before posting, so lineCount measured after layout reflects the whole
    // description.
    text = desc
    post {
        applyExpandable(this , desc , activity)
    }
}

private fun applyExpandable(textView: TextView , desc:String , activity: Context) {
    if(textView.lineCount>TEXT_MAX_LINE){
        val end: Int = textView.layout.getLineVisibleEnd(2)
        val showMore = textView.context.getString(R.string.qp_profile_show_more)
        val clickableString =  " $showMore"
        val subText = textView.context.getString(R.string.qp_common_three_dots)+ clickableString
        val cut = (end - clickableString.length-3-showMore.length).coerceAtLeast(0)
        // The cut point is end minus the clickable string length, a fixed 3, and the label length;
        // for example, with end 120 and a nine-character label it is 120 - 10 - 3 - 9 = 98.
        val spannable: SpannableStringBuilder = SpannableStringBuilder()
            .append(desc.subSequence(0, cut))
            .append(subText)
        // The medium font covers everything from the cut point through the appended suffix.
        spannable.setSpan(
            getMediumFont(activity) ,
            cut,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Lifting maxLines and clearing ellipsize lets the full text lay out before the
                // collapse suffix is added.
                textView.maxLines = Int.MAX_VALUE
                textView.ellipsize = null
                textView.text = desc
                textView.setCollapsable(desc ,  activity)
            }
            override fun updateDrawState(ds: TextPaint) {
                // Keeps the link text free of the default underline.
                ds.isUnderlineText = false
            }
        }, cut, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }else{
        textView.text = desc
    }
    // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

private fun applyCollapsable(textView: TextView  , activity: Context , desc:String){
    // Texts that fit within three lines get no suffix at all.
    if(textView.lineCount> TEXT_MAX_LINE){
        val end: Int = textView.layout.getLineVisibleEnd(2)
        val showLess = textView.context.getString(R.string.qp_common_show_less)
        val clickableString =  " $showLess"
        val subText = textView.context.getString(R.string.qp_common_three_dots)+ clickableString
        val spannable: SpannableStringBuilder = SpannableStringBuilder()
            .append(textView.text)
            .append(subText)
        // The text was set to desc before this runs, so desc.length is where the appended suffix
        // starts.
        spannable.setSpan(
            getMediumFont(activity) ,
            desc.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Restores the three-line limit, then setExpandable re-truncates the text and
                // attaches the "show more" link.
                textView.maxLines = TEXT_MAX_LINE
                textView.text = desc
                textView.setExpandable(desc , activity)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, desc.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }else{
        textView.text = desc
    }
}

/**
 * Returns the configured medium typeface, or the bundled medium font if none is configured.
 */
private fun getMediumFont(context: Context):Typeface{
    // A non-empty configured path is loaded from the client context's assets; otherwise the
    // bundled medium font is used.
    return if(!configManager.value.configModel.themeConfig?.appFont?.medium.isNullOrEmpty()){
        Typeface.createFromAsset(clientContext.value.clientContext.assets, configManager.value.configModel.themeConfig?.appFont?.medium)
    }else{
        Typeface.createFromAsset(context.assets, "font/qp_medium.ttf")
    }
}
