/*
 * Declares the caption sizing, styling and bottom-margin operations a caption view can accept, and
 * each one has an empty default body.
 */
package com.ixletor.vstb7.player.text

/**
 * An implementer overrides only the calls it supports, and any call it leaves alone does nothing.
 * ignorePadding defaults to false, so callers may pass only the fraction.
 */
interface CaptionSettingsSelector {
    /**
     * Set the text size to a relative fraction of the video height.
     * @param fractionOfHeight the text size as a fraction of the video height.
     */
    fun setFractionalTextSize(fractionOfHeight: Float, ignorePadding: Boolean = false) {}

    /**
     * Set the caption text to a fixed size.
     * @param unit the unit of [size].
     */
    fun setFixedTextSize(unit: Int, size: Float) {}

    /**
     * Set the style of the caption view with the specified [CaptionStyle].
     *
     * @param captionStyle A [CaptionStyle].
     */
    fun setStyle(captionStyle: CaptionStyle) {}

    /**
     * Set the caption view to use the user default style.
     */
    fun setUserDefaultStyle() {}

    /**
     * Set the caption view to use the user default text size.
     */
    fun setUserDefaultTextSize() {}

    /**
     * Set the caption view bottom margin position.
     *
     * @param subtitleBottomMarginPosition The position represents the bottom margin of the caption.
     */
    fun setSubtitleBottomMarginPosition(subtitleBottomMarginPosition: Int) {}
}
