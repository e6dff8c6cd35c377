/*
 * The caption settings of an audio-only player: there is no caption view to style, so every
 * setting keeps CaptionSettingsSelector's default of doing nothing.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.text.CaptionSettingsSelector

internal class DefaultCaptionsSettingsSelector : CaptionSettingsSelector
