/*
 * Maps string custom actions sent to the media browser service onto ExoPlayer playlist, seek,
 * volume, rate and metadata operations. performCustomAction dispatches on the action name. Query
 * actions answer through result with a Bundle keyed by the action string, while mutating actions
 * read their arguments from extras. Playlist edits then call updateCurrentPlaylist so the
 * service's browsable list follows the player's order. Indexes are checked against the player's
 * current item count before use, and unknown actions fall through the when without effect.
 */
package com.ixletor.vstb7.player.audio.browser.service

import android.media.MediaMetadata
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.ixletor.vstb7.player.internal.fromMediaItemBundle
import com.ixletor.vstb7.player.internal.fromMediaItemsBundle
import com.ixletor.vstb7.player.internal.toMediaBrowserCompatItem
import com.ixletor.vstb7.player.internal.toMediaItemBundle
import com.ixletor.vstb7.player.internal.toMediaItemsBundle

class CustomActionsImpl(private var currentPlayer: ExoPlayer, private var service: AudioBrowserService) {
    fun performCustomAction(action: String, extras: Bundle?, result: MediaBrowserServiceCompat.Result<Bundle>) {
        when (action) {
            "get-all-playback-list-items" -> {
                // getAllMediaPlaylistItems never returns null, so an empty playlist still yields a
                // bundle holding an empty item list.
                val mediaItems = getAllMediaPlaylistItems()
                val bundle = Bundle()

                if(mediaItems != null) {
                    bundle.putBundle("playback-add-playback-items", mediaItems.toMediaItemsBundle())
                    // The reply holds the items under "playback-add-playback-items" and again
                    // inside a copy of that bundle stored under the action name, so callers can
                    // read either key.
                    bundle.putBundle(action, Bundle(bundle))
                }

                result.sendResult(bundle)
            }

            "action-playback-remove-item" -> {
                extras?.let {
                    // A missing "index-at" reads as 0, so without the key the first item is
                    // removed if one exists.
                    val indexToRemove = it.getInt("index-at")
                    if (isValidIndex(indexToRemove)) {
                        currentPlayer.removeMediaItem(indexToRemove)

                        // Update the current playlist status
                        updateCurrentPlaylist()
                    }
                }
            }

            "action-playback-remove-items" -> {
                extras?.let {
                    val startIndex = it.getInt("index-1")
                    // index-2 is an exclusive end clamped to the item count: with 5 items, index-1
                    // = 2 and index-2 = 10 give end 5 and remove items 2, 3 and 4. A negative
                    // start, or a start above the clamped end, is ignored.
                    val endIndex = minOf(it.getInt("index-2"), currentPlayer.mediaItemCount)
                    if (startIndex in 0..endIndex) {
                        currentPlayer.removeMediaItems(startIndex, endIndex)

                        // Update the current playlist status
                        updateCurrentPlaylist()
                    }
                }
            }

            "action-add-playback-item" -> {
                extras?.let {
                    // An item that fails to decode gives null and leaves the playlist untouched.
                    val mediaItem = it.fromMediaItemBundle()
                    mediaItem?.let { item ->
                        currentPlayer.addMediaItem(item)

                        // Update the current playlist status
                        updateCurrentPlaylist()
                    }
                }
            }

            "action-playback-add-items" -> {
                extras?.let {
                    val mediaItems = extras.fromMediaItemsBundle()
                    currentPlayer.addMediaItems(mediaItems)

                    // Update the current playlist status
                    updateCurrentPlaylist()
                }
            }

            "action-playback-add-items_at_index" -> {
                extras?.let {
                    val index = it.getInt("index-at")
                    if (index >= 0) {
                        val mediaItems = extras.fromMediaItemsBundle()
                        // Indexes past the end are clamped: with 3 items, an index of 7 inserts at
                        // 3, which appends. A negative index is rejected.
                        currentPlayer.addMediaItems(minOf(index, currentPlayer.mediaItemCount), mediaItems)

                        // Update the current playlist status
                        updateCurrentPlaylist()
                    }
                }
            }

            "replace-playback-list-item" -> {
                extras?.let {
                    val index = it.getInt("index-at")
                    // Nothing changes unless the same extras hold both a decodable item and an
                    // in-range index.
                    val item = extras.fromMediaItemBundle()

                    item?.let { mediaItem ->
                        if (isValidIndex(index)) {
                            currentPlayer.replaceMediaItem(index, mediaItem)

                            // Update the current playlist status
                            updateCurrentPlaylist()
                        }
                    }
                }
            }

            "move-playback-list-item" -> {
                extras?.let {
                    val currentIndex = it.getInt("index-1")
                    val newIndex = it.getInt("index-2")
                    // Both indexes must already exist; moving 0 to 2 in A, B, C gives B, C, A.
                    if (isValidIndex(currentIndex) && isValidIndex(newIndex)) {
                        currentPlayer.moveMediaItem(currentIndex, newIndex)

                        // Update the current playlist status
                        updateCurrentPlaylist()
                    }
                }
            }

            "clear-playback-list" -> {
                currentPlayer.clearMediaItems()

                // Update the current playlist status
                updateCurrentPlaylist()
            }

            "get-playback-list-item-count" ->{
                val itemCount = currentPlayer.mediaItemCount
                val bundle = Bundle()
                bundle.putInt(action, itemCount)
                result.sendResult(bundle)
            }

            "get-playback-list-item-at-index" -> {
                // Reads "index-1" rather than "index-at" and defaults to 0 when extras or the key
                // is absent; an out-of-range index returns an empty bundle.
                val index = extras?.getInt("index-1", 0) ?: 0
                val bundle = Bundle()

                if (isValidIndex(index)) {
                    val mediaItem = currentPlayer.getMediaItemAt(index)
                    bundle.putBundle(action, mediaItem.toMediaItemBundle())
                }
                result.sendResult(bundle)
            }

            "get-current-playback-item" -> {
                // currentMediaItem is null when there is no item, and then an empty bundle is
                // returned.
                val currentMedia = currentPlayer.currentMediaItem
                val bundle = Bundle()

                if(currentMedia != null) {
                    val currentMediaBundle = currentMedia.toMediaItemBundle()
                    bundle.putBundle(action, currentMediaBundle)
                }
                result.sendResult(bundle)
            }

            "get-current-playback-item-index" -> {
                val currentItemIndex = currentPlayer.currentMediaItemIndex
                val bundle = Bundle()
                bundle.putInt(action, currentItemIndex)
                result.sendResult(bundle)
            }

            "get-next-playback-item-index"-> {
                // ExoPlayer reports C.INDEX_UNSET when there is no next or previous item, which
                // depends on repeat and shuffle modes.
                val nextMediaItemIndex = currentPlayer.nextMediaItemIndex
                val bundle = Bundle()
                bundle.putInt(action, nextMediaItemIndex)
                result.sendResult(bundle)
            }

            "get-previous-playback-item-index" ->{
                val previousMediaItemIndex = currentPlayer.previousMediaItemIndex
                val bundle = Bundle()
                bundle.putInt(action, previousMediaItemIndex)
                result.sendResult(bundle)
            }

            "has-next-playback-item" ->{
                val hasNextMediaItem = currentPlayer.hasNextMediaItem()
                val bundle = Bundle()
                bundle.putBoolean(action, hasNextMediaItem)
                result.sendResult(bundle)
            }

            "has-previous-playback-item" ->{
                val hasPreviousMediaItem = currentPlayer.hasPreviousMediaItem()
                val bundle = Bundle()
                bundle.putBoolean(action, hasPreviousMediaItem)
                result.sendResult(bundle)
            }

            "action-update-metadata"->{
                extras?.apply {
                    // The provider ignores the player and always returns this captured metadata,
                    // so it stays fixed until another update replaces the provider.
                    val metaData = this.getParcelable("android-media-metadata") as MediaMetadata?

                    service.mediaSessionConnector.setMediaMetadataProvider(MediaSessionConnector.MediaMetadataProvider { player: Player -> MediaMetadataCompat.fromMediaMetadata(metaData) })
                    // Makes the connector republish metadata now rather than on the next player
                    // event.
                    service.mediaSessionConnector.invalidateMediaSessionMetadata()

                }

            }

            "action-playback-seek-backward" -> {
                // Step sizes come from the player's configured seek back and forward increments.
                currentPlayer.seekBack()
            }

            "action-playback-seek-forward" -> {
                currentPlayer.seekForward()
            }

            "action-playback-seek" -> {
                extras?.let {
                    // Position is in milliseconds within the current item; a missing key seeks to
                    // 0.
                    val seekTime = it.getLong("playback-seek-position")
                    currentPlayer.seekTo(seekTime)
                }
            }

            "action-playback-volume" -> {
                extras?.let {
                    // Missing values fall back to full volume here and to normal speed for the
                    // rate action.
                    val volume = it.getFloat("playback-volume", 1.0f)
                    currentPlayer.volume = volume
                }
            }

            "action-playback-rate" -> {
                extras?.let {
                    val rate = it.getFloat("playback-rate", 1.0f)
                    // Only speed is set; pitch stays at its default of 1.
                    currentPlayer.playbackParameters = PlaybackParameters(rate)
                }
            }

            "action-seek-to-particular-index" -> {
                extras?.let {
                    val index = it.getInt("index-at")
                    val seekPos = it.getLong("current-position")
                    val itemCount = currentPlayer.mediaItemCount
                    // With three items the index must be 0 to 2; with an empty playlist any
                    // non-negative index is passed on.
                    if (index >= 0 && (itemCount == 0 || index < itemCount)) {
                        currentPlayer.seekTo(index, seekPos)
                    }
                }
            }

            "action-seek-to-live-edge" -> {
                // Seeks to the current item's default position, which for a live stream is the
                // live edge.
                currentPlayer.seekToDefaultPosition()
            }
        }
    }

    /**
     * Clears mutablePlaylistItems first so removed entries disappear, then refills it in the
     * player's order and hands it to currentPlaylistItems; each playlist edit above calls this so
     * both stay in step.
     */
    fun updateCurrentPlaylist() {
		audioServiceLogger.trace { "No. of items in queue  ${currentPlayer.mediaItemCount}"}

        val numPlaylistItems = currentPlayer.mediaItemCount
        service.mutablePlaylistItems.clear()
        for (i in 0 until numPlaylistItems){
            val currentItem = currentPlayer.getMediaItemAt(i)
            val item = currentItem.toMediaBrowserCompatItem()
            service.mutablePlaylistItems.add(item)
        }
        service.currentPlaylistItems = service.mutablePlaylistItems
    }

    private fun isValidIndex(index: Int): Boolean {
        // Half-open range: with 4 items the valid indexes are 0 to 3, and an empty playlist
        // accepts none.
        return index in 0 until currentPlayer.mediaItemCount
    }

    /**
     * Copies the player's items into a new list, in playlist order.
     */
    private fun getAllMediaPlaylistItems(): List<MediaItem>?{
        val currentPlayList = ArrayList<MediaItem>()

        val itemCount = currentPlayer.mediaItemCount
        for (index in 0 until itemCount){
            val mediaItem = currentPlayer.getMediaItemAt(index)
            currentPlayList.add(mediaItem)
        }

        return currentPlayList
    }
}
