/*
 * Holds subtitle appearance settings, a font size plus background and foreground colour strings,
 * fixed at construction and stored exactly as passed, without any checks.
 */
package com.ixletor

class SubtitleStyle(fontSize: Int, backgroundColor: String, foregroundColor: String) {
  private val fontSize: Int
  private val backgroundColor: String
  private val foregroundColor: String

  init {
    this.fontSize = fontSize
    this.backgroundColor = backgroundColor
    this.foregroundColor = foregroundColor
  }

  fun getFontSize(): Int {
    return fontSize
  }

  fun getBackgroundColor(): String {
    return backgroundColor
  }

  fun getForegroundColor(): String {
    return foregroundColor
  }
}
