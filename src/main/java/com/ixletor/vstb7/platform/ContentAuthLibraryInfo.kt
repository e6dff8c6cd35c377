/*
 * Exposes the library version as compile-time constants in string, integer, split and name/version
 * forms.
 */
package com.ixletor.vstb7.platform

object ContentAuthLibraryInfo {

    /**
     * Provides information about the Content Auth Library
     */
    const val VERSION = "7.0.172"
    /**
     * Here it equals MAJOR × 1,000,000 + MINOR × 1,000 + PATCH, that is 7,000,000 + 0 + 172 =
     * 7000172.
     */
    const val VERSION_INT = 7000172
    const val MAJOR_VERSION = 7
    const val MINOR_VERSION = 0
    const val PATCH_VERSION = 172


    /**
     * The library version in 'library name/version' format.
     */
    const val VERSION_SLASHY = "ContentAuth/$VERSION"

}
