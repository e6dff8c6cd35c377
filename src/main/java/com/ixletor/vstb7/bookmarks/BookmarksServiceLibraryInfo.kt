/*
 * Holds the bookmarks library's version as constants, with every form built from the same three
 * parts so that they always agree.
 */
package com.ixletor.vstb7.bookmarks

internal object BookmarksServiceLibraryInfo {
    const val MAJOR_VERSION = 7
    const val MINOR_VERSION = 0
    const val PATCH_VERSION = 172

    /**
     * With the parts above this is "7.0.172". The same parts give VERSION_INT 7*1_000_000 +
     * 0*1_000 + 172 = 7000172 and VERSION_SLASHY "BookmarksService/7.0.172".
     */
    const val VERSION = "$MAJOR_VERSION.$MINOR_VERSION.$PATCH_VERSION"

    /**
     * Version as an integer. The leading digits are the major version. The
     * next three digits are the minor version. The last three digits are the
     * patch version. For example, 5000001 is 5.0.1.
     */
    const val VERSION_INT = MAJOR_VERSION * 1_000_000 + MINOR_VERSION * 1_000 + PATCH_VERSION

    /**
     * Version formatted like a {User-Agent} HTTP header:
     * ServiceName/X.Y.Z
     */
    const val VERSION_SLASHY = "BookmarksService/$VERSION"
}
