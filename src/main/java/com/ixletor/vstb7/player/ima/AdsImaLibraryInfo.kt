package com.ixletor.vstb7.player.ima

/** Quickplay Ads IMA Library information. */
object AdsImaLibraryInfo {
    /** Library's major version.*/
    const val MAJOR_VERSION = 7

    /** Library's minor version. */
    const val MINOR_VERSION = 0

    /** Library's patch version. */
    const val PATCH_VERSION = 172

    /**
     * Library's fully qualified version.
     *
     * Read as a semantic version
     */
    const val VERSION = "$MAJOR_VERSION.$MINOR_VERSION.$PATCH_VERSION"

    /**
     * Library's version represented as an integer.
     *
     * To parse, do the following:
     *
     * ```kotlin
     * val library: Int = MAJOR_VERSION * 1000000 + MINOR_VERSION * 1000 + PATCH_VERSION
     * ```
     */
    const val VERSION_INT: Int  = (MAJOR_VERSION * 1000000) + (MINOR_VERSION * 1000) + PATCH_VERSION

    /**
     * Library's version represented in both library name and version joined by a slash character.
     *
     * Use for samples in case of a Quickplay SDK hybrid solution.
     */
    const val VERSION_SLASHY = "QpIma/$VERSION"
}
