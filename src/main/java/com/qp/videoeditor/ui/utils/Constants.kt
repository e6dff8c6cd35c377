/*
 * Holds shared folder names for the editor's external storage and two default-font lists, one of
 * display names and one of font resource ids, whose entries correspond by index.
 */
package com.qp.videoeditor.ui.utils

import com.qp.videoeditor.R

object Constants {
    const val VIDEO_EDITOR_FOLDER = "qp"
    const val EMPTY_STRING = ""
    const val VIDEO_EDITOR_STICKERS_FOLDER = "stickers"

    fun getDefaultFonts(): MutableList<String>{
        val defaultFonts = mutableListOf<String>()
        defaultFonts.add("GreatVibes")
        defaultFonts.add("Quicksand")
        defaultFonts.add("KaushanScript")
        defaultFonts.add("Sofia")
        defaultFonts.add("AbrilFatface")
        return defaultFonts
    }

    /**
     * Keep this order in step with getDefaultFonts so that index i here is the resource for the
     * name at index i there; each call builds a fresh list.
     */
    val defaultsFontIds: MutableList<Int> get() {
        val defaultFonts = mutableListOf<Int>()
        defaultFonts.add(R.font.greatvibesregular)
        defaultFonts.add(R.font.quicksandregular)
        defaultFonts.add(R.font.kaushanscriptregular)
        defaultFonts.add(R.font.sofiaregular)
        defaultFonts.add(R.font.abrilfatfaceregular)
        return defaultFonts
    }
}
