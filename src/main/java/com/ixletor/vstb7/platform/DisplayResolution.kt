/*
 * Lists standard display resolutions, each with its pixel dimensions, and uses Moshi's @Json names
 * to map them to JSON strings.
 */
package com.ixletor.vstb7.platform

import com.squareup.moshi.Json

public enum class DisplayResolution : VideoResolutionFormats {

    @Json(name = "HD")
    HD {
        // The getter creates a new DisplayPixelSize on every read. Because it is a data class, two
        // equal sizes still compare equal.
        override val pixels: DisplayPixelSize
            get() = DisplayPixelSize(width = 1280, height = 720)
    },

    @Json(name = "FHD")
    FHD {
        override val pixels: DisplayPixelSize
            get() = DisplayPixelSize(width = 1920, height = 1080)
    },

    /**
     * Serialized as "2K" because a Kotlin identifier can't start with a digit. 4K and 8K work the
     * same way.
     */
    @Json(name = "2K")
    TWO_K {
        override val pixels: DisplayPixelSize
            get() = DisplayPixelSize(width = 2048, height = 1080)
    },

    @Json(name = "QHD")
    QHD {
        override val pixels: DisplayPixelSize
            get() = DisplayPixelSize(width = 2560, height = 1440)
    },

    @Json(name = "4K")
    FOUR_K {
        override val pixels: DisplayPixelSize
            get() = DisplayPixelSize(width = 3840, height = 2160)
    },

    @Json(name = "8K")
    EIGHT_K {
        override val pixels: DisplayPixelSize
            get() = DisplayPixelSize(width = 7680, height = 4320)
    };

}
