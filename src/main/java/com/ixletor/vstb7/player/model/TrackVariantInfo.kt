/*
 * Describes one track variant (audio, video or text) of the playing stream. Built through the
 * Builder; UNKNOWN holds the placeholder values used where the engine reports none, NONE stands for
 * "no variant".
 */
package com.ixletor.vstb7.player.model

/**
 * No field is nullable. Absence is shown by the Builder's sentinels: "und" for each string and -1
 * for each number.
 */
data class TrackVariantInfo(
    val type: Type,
    val languageCode: String,
    val mimeType: String,
    val id: String,
    val codecs: String,
    val bitRate: Int,
    val channelCount: Int,
    val sampleRate: Int,
    val width: Int,
    val height: Int
) {
    enum class Type {
        UNKNOWN,
        AUDIO,
        VIDEO,
        TEXT
    }

    /**
     * Each setter returns the same Builder through apply, so calls chain, and any unset field
     * keeps its sentinel. For example, Builder().type(Type.AUDIO).bitRate(128000).build() has
     * width -1 and languageCode "und".
     */
    class Builder {
        private var type: Type = Type.UNKNOWN
        private var languageCode: String = UNKNOWN_VALUE
        private var mimeType: String = UNKNOWN_VALUE
        private var id: String = UNKNOWN_VALUE
        private var codecs: String = UNKNOWN_VALUE
        private var bitRate: Int = NO_VALUE
        private var channelCount: Int = NO_VALUE
        private var sampleRate: Int = NO_VALUE
        private var width: Int = NO_VALUE
        private var height: Int = NO_VALUE

        fun type(type: Type) = apply { this.type = type }
        fun languageCode(languageCode: String) = apply { this.languageCode = languageCode }
        fun mimeType(mimeType: String) = apply { this.mimeType = mimeType }
        fun id(id: String) = apply { this.id = id }
        fun codecs(codecs: String) = apply { this.codecs = codecs }
        fun bitRate(bitRate: Int) = apply { this.bitRate = bitRate }
        fun channelCount(channelCount: Int) = apply { this.channelCount = channelCount }
        fun sampleRate(sampleRate: Int) = apply { this.sampleRate = sampleRate }
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }

        /**
         * Builds from the current values; calling a setter afterwards changes later builds only,
         * not instances already built.
         */
        fun build() = TrackVariantInfo(
            type, languageCode, mimeType, id, codecs, bitRate, channelCount, sampleRate, width, height
        )
    }

    companion object {
        /**
         * Used for all four string fields, not only languageCode.
         */
        private const val UNKNOWN_VALUE = "und"
        private const val NO_VALUE = -1

        @JvmField
        val UNKNOWN: TrackVariantInfo = Builder().build()

        /**
         * Differs from UNKNOWN only in its empty strings: its type is still UNKNOWN and its
         * numbers are -1. Data class equality therefore tells it apart by value, and any instance
         * built with the same four empty strings and defaults equals NONE.
         */
        @JvmField
        val NONE: TrackVariantInfo = Builder().id("").languageCode("").mimeType("").codecs("").build()
    }
}
