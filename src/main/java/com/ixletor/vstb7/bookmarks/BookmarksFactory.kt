/*
 * Creates the bookmarks service of a platform endpoint, and bookmarks managers that keep a
 * player's resume point in sync with it.
 */
package com.ixletor.vstb7.bookmarks

import com.ixletor.vstb7.bookmarks.internal.BookmarksManagerImpl
import com.ixletor.vstb7.bookmarks.internal.BookmarksServiceImpl
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.player.ComposablePlayer

class BookmarksFactory {

    companion object {
        @JvmStatic
        fun createBookmarksService(bookmarksEndPointURL: String, platformAuthorizer: PlatformAuthorizer): BookmarksService =
            BookmarksServiceImpl(bookmarksEndPointURL, platformAuthorizer)

        @JvmStatic
        fun createBookmarksManager(
            player: ComposablePlayer,
            platformAuthorizer: PlatformAuthorizer,
            bookmarksConfiguration: BookmarksManager.BookmarksConfiguration
        ): BookmarksManager = BookmarksManagerImpl(player, bookmarksConfiguration, platformAuthorizer)
    }
}
