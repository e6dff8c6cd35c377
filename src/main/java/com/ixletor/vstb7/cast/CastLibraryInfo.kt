/*
 * Holds the library name and version numbers as compile-time constants.
 */
package com.ixletor.vstb7.cast

object CastLibraryInfo {
    private const val LIBRARY_NAME = "FLCastLibrary"
    const val MAJOR_VERSION = 7
    const val MINOR_VERSION = 0
    const val PATCH_VERSION = 172
    /**
     * Packs the version into one comparable integer: 7 × 1000000 + 0 × 1000 + 172 = 7000172.
     */
    const val VERSION_INT = (MAJOR_VERSION * 1000000) + (MINOR_VERSION * 1000) + PATCH_VERSION
    const val VERSION = "$MAJOR_VERSION.$MINOR_VERSION.$PATCH_VERSION"
    const val VERSION_SLASHY = "$LIBRARY_NAME/$VERSION"
}
