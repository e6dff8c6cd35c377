/*
 * Exposes the library version as compile-time constants in string, slash-prefixed and integer
 * forms.
 */
package com.ixletor.vstb7.player.triton

object TritonPlayerLibraryInfo {
    const val VERSION = "7.0.172"
    const val VERSION_SLASHY = "TritonPlayer/$VERSION"
    const val VERSION_INT = 7000172

    const val MAJOR_VERSION = 7
    const val MINOR_VERSION = 0

    const val PATCH_VERSION = 172
}
