/*
 * Holds this library's version as separate parts, a string, a slash-prefixed name and one packed
 * integer.
 */
package com.ixletor.vstb7.player

/** Version information for Player interface library modules. */
object PlayerInterfaceLibraryInfo {
    const val MAJOR_VERSION = 7
    const val MINOR_VERSION = 0
    const val PATCH_VERSION = 172

    const val VERSION = "7.0.172"
    const val VERSION_SLASHY = "PlayerInterface/7.0.172"
    const val VERSION_INT = 7000172
}
