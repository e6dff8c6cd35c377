package com.ixletor.vstb7.player

/** Version information for Player modules. */
object PlayerLibraryInfo {
    /** The version of Player in use. */
    const val VERSION = "7.0.172"

    /**
     * The version of Player in use, expressed as "library_name/version_name".
     */
    const val VERSION_SLASHY = "Player/7.0.172"

    /**
     * The version of Player expressed as an integer, for example 001002003.
     *
     * Three digits are used for each component of [PlayerLibraryInfo.VERSION]. For example
     * "1.2.3" has the corresponding integer version 001002003.
     */
    const val VERSION_INT = 7000172

    /** The major part of PlayerLibraryInfo.VERSION. Example 1.2.3 will have MAJOR_VERSION=1. */
    const val MAJOR_VERSION = 7

    /** The minor part of PlayerLibraryInfo.VERSION. Example 1.2.3 will have MINOR_VERSION=2. */
    const val MINOR_VERSION = 0

    /** The patch part of PlayerLibraryInfo.VERSION. Example 1.2.3 will have PATCH_VERSION=3. */
    const val PATCH_VERSION = 172
}
