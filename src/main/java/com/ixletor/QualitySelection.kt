/*
 * Holds a quality-selection type string and a bit rate, fixed at construction and read back only
 * through getters.
 */
package com.ixletor

class QualitySelection(qualitySelectionType: String, qualityBitRate: Int) {
  private val qualitySelectionType: String
  private val qualityBitRate: Int

  init {
    this.qualitySelectionType = qualitySelectionType
    this.qualityBitRate = qualityBitRate
  }

  fun getQualitySelectionType(): String {
    return qualitySelectionType
  }

  fun getQualityBitRate(): Int {
    return qualityBitRate
  }
}
