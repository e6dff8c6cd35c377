/*
 * Maps the MediaPlaylistControllable contract onto an ExoPlayer held by an ExoPlayerAdapter,
 * converting MediaPlaylistItem values to and from ExoPlayer MediaItem through conversion helpers.
 * Nothing reaches the player until setPlayerContext supplies the adapter. Before that, every
 * command does nothing and every query returns false, -1 or null. setPlayerContext also sets up
 * IMA ad handling for configured items that carry ads configuration, then queues those items. Item
 * transitions reported by the player come back through handleMediaItemTransition and go to the
 * adapter's listener as an auxiliary event.
 */
package com.ixletor.vstb7.player.internal.exo.playlist

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ShuffleOrder
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.MediaPlaylistControllable
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.MediaPlaylistItemTransitionInfo
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter
import com.ixletor.vstb7.player.internal.exo.ima.ExoPlayerIMAAdapter
import com.ixletor.vstb7.player.internal.getMediaPlaylistItemTransitionTrigger
import com.ixletor.vstb7.player.internal.toExoMediaItem
import com.ixletor.vstb7.player.internal.toExoMediaItems
import com.ixletor.vstb7.player.internal.toMediaPlaylistItem
import com.ixletor.vstb7.player.internal.toMediaPlaylistItems

/**
 * @suppress
 */
internal class ExoPlayerMediaPlaylistAdapter(
    val mediaPlaylistItems: List<MediaPlaylistItem>? = null
) : MediaPlaylistControllable {

    /**
     * Null until setPlayerContext runs. Every playlist call short-circuits through it, so it must
     * be set before any item can reach the player.
     */
    private var exoPlayerAdapter: ExoPlayerAdapter? = null
    /**
     * Created only when at least one configured item has ads configuration; otherwise it stays
     * null.
     */
    private var exoPlayerIMAAdapter: ExoPlayerIMAAdapter? = null

    private suspend fun enableIMAAdsHandling(exoPlayerAdapter: ExoPlayerAdapter, imaMediaPlaylistItems: List<MediaPlaylistItem>) {
        // Collects one ad request per item, in item order; items whose adsConfiguration is null
        // add nothing. For example, three items with ads on the first and third give a two-entry
        // list.
        val imaAdRequests = mutableListOf<MediaPlaylistItem.AdsConfiguration.AdRequest>().apply {
            imaMediaPlaylistItems.forEach { mediaPlaylistItem ->
                mediaPlaylistItem.adsConfiguration?.let {
                    add(it.adRequest)
                }
            }
        }
        // Each run replaces any earlier IMA adapter, and the new one gets all ad requests at once.
        exoPlayerIMAAdapter = ExoPlayerIMAAdapter(exoPlayerAdapter).apply {
            setPlaylistAdsContext(imaAdRequests)
        }
    }

    /**
     * The order matters. The adapter is stored first because addMediaPlaylistItems goes through it
     * and would otherwise drop the items. Ads handling is set up before the items are added, so
     * the ad context exists when the player receives them.
     */
    internal suspend fun setPlayerContext(exoPlayerAdapter: ExoPlayerAdapter) {
        this.exoPlayerAdapter = exoPlayerAdapter
        mediaPlaylistItems?.let { configuredMediaPlaylistItems ->
            val imaMediaPlaylistItems = configuredMediaPlaylistItems.filter {
                it.adsConfiguration != null
            }
            // Skips IMA setup entirely when no configured item carries ads, leaving
            // exoPlayerIMAAdapter null.
            if (imaMediaPlaylistItems.isNotEmpty()) {
                enableIMAAdsHandling(exoPlayerAdapter, imaMediaPlaylistItems)
            }

            addMediaPlaylistItems(configuredMediaPlaylistItems)
        }
    }

    /**
     * Receives the player's new MediaItem and ExoPlayer's transition reason; a null item produces
     * no event. The reason int is mapped to the SDK's own trigger type before it is wrapped.
     */
    internal fun handleMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        mediaItem?.let { exoMediaItem ->
            val mediaPlaylistItem = exoMediaItem.toMediaPlaylistItem()
            val trigger = getMediaPlaylistItemTransitionTrigger(reason)

            val mediaPlaylistItemTransitionInfo = MediaPlaylistItemTransitionInfo(mediaPlaylistItem, trigger)
            // 211: media playlist item transition event
            exoPlayerAdapter?.listener?.onAuxiliaryEvent(PlayerAdapter.EV_AUX_MEDIA_PLAYLIST_ITEM_TRANSITION, mediaPlaylistItemTransitionInfo)
        }
    }

    override fun setRepeatMode(enableRepeatMode: Boolean, repeatTimeline: Boolean) {
        exoPlayerAdapter?.exoPlayer?.apply {
            // Two flags give three modes. Enabled with repeatTimeline loops the whole playlist,
            // enabled without it loops the current item, and disabled turns repeat off.
            // repeatTimeline is ignored when repeat is disabled.
            repeatMode = if (enableRepeatMode) {
                if (repeatTimeline) {
                    Player.REPEAT_MODE_ALL
                } else {
                    Player.REPEAT_MODE_ONE
                }
            } else {
                Player.REPEAT_MODE_OFF
            }
        }
    }

    override fun setShuffleMode(
        enableShuffleMode: Boolean,
        shuffledIndices: IntArray?,
        randomSeed: Long?
    ) {
        exoPlayerAdapter?.exoPlayer?.apply {
            if (enableShuffleMode) {
                shuffleModeEnabled = true
                // Without indices, the player keeps whatever shuffle order it already has. With
                // indices, they become the play order, and a null randomSeed falls back to the
                // fixed default seed.
                shuffledIndices?.let { indices ->
                    setShuffleOrder(
                        ShuffleOrder.DefaultShuffleOrder(
                            indices, randomSeed ?: 1234567890L
                        )
                    )
                }
            } else {
                shuffleModeEnabled = false
            }
        }
    }

    override fun addMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        exoPlayerAdapter?.exoPlayer?.addMediaItem(mediaPlaylistItem.toExoMediaItem())
    }

    /**
     * index is a position in the player's playlist; the item already there and all later items
     * shift one place back.
     */
    override fun addMediaPlaylistItemAt(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        exoPlayerAdapter?.exoPlayer?.addMediaItem(index, mediaPlaylistItem.toExoMediaItem())
    }

    override fun addMediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>) {
        exoPlayerAdapter?.exoPlayer?.addMediaItems(mediaPlaylistItems.toExoMediaItems())
    }

    override fun setMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        exoPlayerAdapter?.exoPlayer?.setMediaItem(mediaPlaylistItem.toExoMediaItem())
    }

    override fun addMediaPlaylistItemsAt(index: Int, mediaPlaylistItems: List<MediaPlaylistItem>) {
        exoPlayerAdapter?.exoPlayer?.addMediaItems(index, mediaPlaylistItems.toExoMediaItems())
    }

    override fun moveMediaPlaylistItem(currentIndex: Int, newIndex: Int) {
        exoPlayerAdapter?.exoPlayer?.moveMediaItem(currentIndex, newIndex)
    }

    override fun replaceMediaPlaylistItem(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        exoPlayerAdapter?.exoPlayer?.replaceMediaItem(index, mediaPlaylistItem.toExoMediaItem())
    }

    override fun removeMediaPlaylistItem(index: Int) {
        exoPlayerAdapter?.exoPlayer?.removeMediaItem(index)
    }

    /**
     * Follows ExoPlayer's range convention of inclusive fromIndex and exclusive toIndex, so (1, 3)
     * removes items 1 and 2.
     */
    override fun removeMediaPlaylistItems(fromIndex: Int, toIndex: Int) {
        exoPlayerAdapter?.exoPlayer?.removeMediaItems(fromIndex, toIndex)
    }

    override fun clearMediaPlaylist() {
        exoPlayerAdapter?.exoPlayer?.clearMediaItems()
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        exoPlayerAdapter?.exoPlayer?.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToPreviousMediaPlaylistItem() {
        exoPlayerAdapter?.exoPlayer?.seekToPreviousMediaItem()
    }

    /**
     * Returns false when no player is attached instead of failing.
     */
    override fun hasPreviousMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return exoPlayerAdapter?.exoPlayer?.hasPreviousMediaItem() ?: false
    }

    override fun hasNextMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return exoPlayerAdapter?.exoPlayer?.hasNextMediaItem() ?: false
    }

    override fun seekToNextMediaPlaylistItem() {
        exoPlayerAdapter?.exoPlayer?.seekToNextMediaItem()
    }

    /**
     * -1 means no player is attached, which no real index can equal.
     */
    override fun getCurrentMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return exoPlayerAdapter?.exoPlayer?.currentMediaItemIndex ?: -1
    }

    override fun getNextMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return exoPlayerAdapter?.exoPlayer?.nextMediaItemIndex ?: -1
    }

    override fun getPreviousMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return exoPlayerAdapter?.exoPlayer?.previousMediaItemIndex ?: -1
    }

    override fun getCurrentMediaPlaylistItem(callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? {
        return exoPlayerAdapter?.exoPlayer?.currentMediaItem?.let { exoMediaItem -> exoMediaItem.toMediaPlaylistItem() }
    }

    /**
     * -1 without a player lets callers tell that case apart from an empty playlist, which yields
     * 0.
     */
    override fun getMediaPlaylistItemCount(callback: Callback<Int, Error>?): Int {
        return exoPlayerAdapter?.exoPlayer?.mediaItemCount ?: - 1
    }

    override fun getMediaPlaylistItemAt(
        index: Int,
        callback: Callback<MediaPlaylistItem, Error>?
    ): MediaPlaylistItem? {
        // Null only when no player is attached; index must lie in 0 until the item count.
        return exoPlayerAdapter?.exoPlayer?.getMediaItemAt(index)?.let { exoMediaItem -> exoMediaItem.toMediaPlaylistItem() }
    }

    override fun getAllMediaPlaylistItems(callback: Callback<List<MediaPlaylistItem>, Error>?): List<MediaPlaylistItem>? {
        // Rebuilds the playlist by reading each index from 0 to mediaItemCount - 1 and converting
        // the batch. An empty playlist yields an empty list, while null means no player.
        exoPlayerAdapter?.exoPlayer?.let { exoPlayer ->
            return MutableList(exoPlayer.mediaItemCount) { index ->
                exoPlayer.getMediaItemAt(index)
            }.toMediaPlaylistItems()
        }

        return null
    }
}
