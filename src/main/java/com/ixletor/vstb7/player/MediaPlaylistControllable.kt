/*
 * Defines the playlist controls a player exposes: reads, edits, navigation, and shuffle and repeat
 * settings. Each read method returns its answer directly and also accepts an optional Callback
 * that is typed to carry either that result or an Error. Every member has a default body, so an
 * implementation overrides only what it supports. Members it leaves alone do nothing or return an
 * empty marker: null, -1, 0 or false. Listener is how changes go out: edits lead to
 * onPlayerQueueChanged, and item changes lead to onMediaPlaylistItemTransition. All indices are
 * zero-based and shared by the get, add, remove, move and seekTo methods. When shuffle is on, the
 * previous and next indices follow the shuffle order rather than the list order.
 */
package com.ixletor.vstb7.player

import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error

/**
 *
 * The MediaPlaylistControllable interface allows modification and retrieval of the [MediaPlaylistItem] objects in the
 * playlist and their associated indices.
 *
 */
public interface MediaPlaylistControllable {

    /**
     * The interface for a listener used when the [MediaPlaylistItem] in the invoking [MediaPlaylistControllable] is
     * changed or the queue is modified
     *
     * Override the methods that you want to listen to.
     *
     * @see MediaPlaylistItem
     *
     */
    public interface Listener {

        /**
         * Callback function for when the transition to a new [MediaPlaylistItem] occurs.
         *
         * A new [MediaPlaylistItem] is played when playback automatically moves on to the next
         * [MediaPlaylistItem] in the playlist or when the playlist changes. It is also played after a seek to a
         * [MediaPlaylistItem] which is different from the current [MediaPlaylistItem] in the playlist.
         *
         * @param mediaPlaylistItemTransitionInfo the transition information containing a new [MediaPlaylistItem] and
         * the transition trigger
         */
        public fun onMediaPlaylistItemTransition(mediaPlaylistItemTransitionInfo: MediaPlaylistItemTransitionInfo) {}

        /**
         * Called when the playlist has changed either through manual additions, removals or moves or via
         * automatically updated manifests.
         *
         * This method can be called when the playlist contents change due to the following methods:
         *
         * * [MediaPlaylistControllable.addMediaPlaylistItem]
         * * [MediaPlaylistControllable.addMediaPlaylistItems]
         * * [MediaPlaylistControllable.removeMediaPlaylistItem]
         * * [MediaPlaylistControllable.removeMediaPlaylistItems]
         * * [MediaPlaylistControllable.moveMediaPlaylistItem]
         * * [MediaPlaylistControllable.clearMediaPlaylist]
         *
         * This method can also be invoked if the following methods are invoked:
         *
         * * [MediaPlaylistControllable.replaceMediaPlaylistItem]
         * * [MediaPlaylistControllable.setMediaPlaylistItem]
         */
        public fun onPlayerQueueChanged() {}
    }

    /**
     * Retrieves all [MediaPlaylistItem] in the playlist.
     *
     * @param callback optional callback for the result
     *
     * @return The [List] of [MediaPlaylistItem] in playback order, or null if not available.
     */
    public fun getAllMediaPlaylistItems(callback: Callback<List<MediaPlaylistItem>, Error>? = null): List<MediaPlaylistItem>? {
        // The default body returns null and never invokes callback, so an implementation that does
        // not override this gives no list at all. Callers should read null as "not available",
        // which is different from an empty list meaning an empty playlist. An override decides
        // whether the result comes back as the return value, through the callback, or both.
        return null
    }

    /**
     * Retrieves the [MediaPlaylistItem] at the specified index within the playlist.
     *
     * @param index the zero-based index of the [MediaPlaylistItem] that must be queried.
     * @param callback optional callback for the result
     *
     * @return The [MediaPlaylistItem] at the specified index, or null if not available.
     */
    public fun getMediaPlaylistItemAt(index: Int, callback: Callback<MediaPlaylistItem, Error>? = null): MediaPlaylistItem? {
        // The default returns null for every index, including ones outside the valid range 0 until
        // getMediaPlaylistItemCount(), such as -1 or the count itself. A null result therefore
        // cannot tell an out-of-range index apart from an implementation that does not support
        // this lookup.
        return null
    }

    /**
     * Retrieves the current media playlist item being played.
     *
     * @param callback optional callback for the result
     *
     * @return The current [MediaPlaylistItem].
     */
    public fun getCurrentMediaPlaylistItem(callback: Callback<MediaPlaylistItem, Error>? = null): MediaPlaylistItem? {
        // The return type is nullable and the default returns null, so callers must handle the
        // case where there is no current item even though the description above does not mention
        // null.
        return null
    }

    /**
     * Returns the index of the current media playlist item being played.
     *
     * @param callback optional callback for the result
     *
     * @return The media index or -1 if there are no current media playlist items.
     */
    public fun getCurrentMediaPlaylistItemIndex(callback: Callback<Int, Error>? = null): Int {
        // -1 is used as the "no current item" marker, the same marker the previous and next index
        // methods use. Valid indices start at 0; for a three-item playlist they are 0 to 2, so -1
        // can never be confused with a real item. Check for -1 before passing the result to
        // getMediaPlaylistItemAt or seekTo.
        return -1
    }

    /**
     * Return the playlist size.
     *
     * @param callback optional callback for the result
     *
     * @return the number of media playlist items in the playlist.
     */
    public fun getMediaPlaylistItemCount(callback: Callback<Int, Error>? = null): Int {
        // The default of 0 agrees with the other defaults: with an empty playlist, the current
        // index is -1 and both has-methods return false. The count also limits the insert methods:
        // with 3 items, addMediaPlaylistItemAt accepts indices 0 to 3, and index 3 appends to the
        // end.
        return 0
    }

    /**
     * Clears the playlist.
     *
     * This does not interrupt the current playback.
     *
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun clearMediaPlaylist() {}

    /**
     * Sets the [MediaPlaylistItem] and clears the rest of the playlist.
     *
     * Starts playback if the player is in IDLE or INITIALIZED state and playWhenReady is set to true.
     *
     * @param mediaPlaylistItem the item to add.
     *
     * @see MediaPlaylistItem
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun setMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {}

    /**
     * Adds a [MediaPlaylistItem] to the end of the playlist.
     *
     * Starts playback if the player is in IDLE or INITIALIZED state and playWhenReady is set to true.
     *
     * @param mediaPlaylistItem the item to add.
     *
     * @see MediaPlaylistItem
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun addMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {}

    /**
     * Adds a [MediaPlaylistItem] to the playlist at a specified index.
     *
     * The specified index must be within the length of the playlist and cannot be greater than
     * the size of the playlist.
     *
     * Starts playback if the player is in IDLE or INITIALIZED state and playWhenReady is set to true.
     *
     * @param index the index at which to add the [MediaPlaylistItem]
     * @param mediaPlaylistItem the item to add.
     *
     * @see MediaPlaylistItem
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun addMediaPlaylistItemAt(index: Int, mediaPlaylistItem: MediaPlaylistItem) {}

    /**
     * Adds a series of [MediaPlaylistItem] to the end of the playlist in the order they appear.
     *
     * This allows incremental and asynchronous population of the playlist.
     *
     * Starts playback if the player is in IDLE or INITIALIZED state and playWhenReady is set to true.
     *
     * @param mediaPlaylistItems the items that must be added.
     *
     * @see MediaPlaylistItem
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun addMediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>) {}

    /**
     * Adds a series of [MediaPlaylistItem] to the playlist at the specified index in the order they appear.
     *
     * The specified index must be within the length of the playlist and cannot be greater than
     * the size of the playlist.
     *
     * Starts playback if the player is in IDLE or INITIALIZED state and playWhenReady is set to true.
     *
     * @param index the index at which to add the [MediaPlaylistItem]s.
     * @param mediaPlaylistItems the items that must be added.
     *
     * @see MediaPlaylistItem
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun addMediaPlaylistItemsAt(index: Int, mediaPlaylistItems: List<MediaPlaylistItem>) {}

    /**
     * Removes the [MediaPlaylistItem] at the given index of the playlist.
     *
     * If the [MediaPlaylistItem] currently playing is at the specified index, playback transitions to the next
     * [MediaPlaylistItem] (or [MediaPlaylistItem] based on the repeat mode) in the playlist.
     * If there is no next [MediaPlaylistItem], playback ends.
     *
     * @param index the index at which to remove the [MediaPlaylistItem].
     *
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun removeMediaPlaylistItem(index: Int) {}

    /**
     * Removes a range of [MediaPlaylistItem] from the playlist, starting at `fromIndex`, inclusive, and ending at
     * `toIndex`, exclusive.
     *
     * If the currently playing [MediaPlaylistItem] is removed, playback transitions to the next [MediaPlaylistItem]
     * (or [MediaPlaylistItem] based on the repeat mode) in the new playlist. If there is no next [MediaPlaylistItem],
     * playback ends.
     *
     * @param fromIndex the start index of the range to remove, inclusive
     * @param toIndex the end index of the range to remove, exclusive
     *
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun removeMediaPlaylistItems(fromIndex: Int, toIndex: Int) {}

    /**
     * Moves an existing [MediaPlaylistItem] within the playlist to another index.
     *
     * @param currentIndex the  zero index of the [MediaPlaylistItem] to be moved.
     * @param newIndex the index where the [MediaPlaylistItem] will be moved to.
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun moveMediaPlaylistItem(currentIndex: Int, newIndex: Int) {}

    /**
     * Replace the [MediaPlaylistItem] at the given index in the playlist.
     *
     * This can be a more efficient way to update one item to replace the current [MediaPlaylistItem] with new data than
     * removing the current entry and adding a new one.
     *
     * @param index the index of the [MediaPlaylistItem] to be replaced.
     * @param mediaPlaylistItem the new [MediaPlaylistItem] that will replace the existing one.
     * @see MediaPlaylistControllable.Listener.onPlayerQueueChanged
     */
    public fun replaceMediaPlaylistItem(index: Int, mediaPlaylistItem: MediaPlaylistItem) {}

    /**
     * Returns whether there is a [MediaPlaylistItem] to transition to before the current [MediaPlaylistItem].
     *
     * @param callback optional callback for the result
     *
     * @return Whether a previous [MediaPlaylistItem] exists.
     */
    public fun hasPreviousMediaPlaylistItem(callback: Callback<Boolean, Error>? = null): Boolean {
        // The default false here matches the -1 returned by the default
        // getPreviousMediaPlaylistItemIndex. Without overrides, either check can be used to decide
        // whether a "previous" control should be enabled.
        return false
    }

    /**
     * Returns the index of the previous [MediaPlaylistItem].
     *
     * The index returned is dependant on the repeat mode and shuffle mode if they are enabled. When the shuffle mode is
     * enabled, the order of [MediaPlaylistItem] to play is driven by the shuffle indices.
     *
     * @param callback optional callback for the result
     *
     * @return The index of the previous [MediaPlaylistItem], or -1 if there is no previous
     * [MediaPlaylistItem].
     */
    public fun getPreviousMediaPlaylistItemIndex(callback: Callback<Int, Error>? = null): Int {
        // The default returns -1, meaning there is no previous item. Under shuffle the answer
        // follows the shuffle order, not the list order. For example, with shuffled indices [2, 0,
        // 1] and item 0 playing, the previous item is 2, even though item 0 comes first in the
        // list.
        return -1
    }

    /**
     * Returns whether there is a [MediaPlaylistItem] to transition to after the current [MediaPlaylistItem].
     *
     * @param callback optional callback for the result
     *
     * @return Whether a next [MediaPlaylistItem] exists.
     */
    public fun hasNextMediaPlaylistItem(callback: Callback<Boolean, Error>? = null): Boolean {
        // The default false here matches the -1 returned by the default
        // getNextMediaPlaylistItemIndex. An override that reports true should also return a real
        // index from that method, so that seekToNextMediaPlaylistItem has somewhere to go.
        return false
    }

    /**
     * Returns the index of the next [MediaPlaylistItem].
     *
     * The index returned is dependant on the repeat mode and shuffle mode if they are enabled. When the shuffle mode is
     * enabled, the order of [MediaPlaylistItem] to play is driven by the shuffle indices.
     *
     * @param callback optional callback for the result
     *
     * @return The index of the next [MediaPlaylistItem], or -1 if there is no next
     * [MediaPlaylistItem].
     */
    public fun getNextMediaPlaylistItemIndex(callback: Callback<Int, Error>? = null): Int {
        // The default returns -1, meaning there is no next item. Under shuffle the result walks
        // the shuffle order. For example, with shuffled indices [2, 0, 1] and item 0 playing, the
        // next index is 1, not the list neighbour. What happens after the last entry in that order
        // depends on the repeat mode set through setRepeatMode.
        return -1
    }

    /**
     * Sets whether shuffling of [MediaPlaylistItem] is enabled.
     *
     * If shuffling is enabled, the ordering of [MediaPlaylistItem] is randomized. A new pseudo-random shuffle order is
     * generated if `shuffledIndices == null` is `true`. Otherwise, the provided `shuffledIndices` will be the shuffle
     * order of the [MediaPlaylistItem].
     *
     * To allow the same state replication, one must pass in a non-null shuffledIndices.
     *
     * In case when the provided shuffledIndices is null, a pseudo random sequence is generated using a random seed
     * and the input order.
     *
     * @param enableShuffleMode Whether or not shuffled mode should be enabled.
     * @param shuffledIndices The array of shuffled indices or generated pseudo-randomly if null
     * @param randomSeed The seed for the shuffle order if a shuffleOrder is not provided
     */
    public fun setShuffleMode(enableShuffleMode: Boolean, shuffledIndices: IntArray?, randomSeed: Long? = 1234567890L) {}

    /**
     * Sets whether repeat mode is enabled.
     *
     * @param enableRepeatMode if the repeat mode is enabled
     * @param repeatTimeline whether to repeat the whole playlist
     */
    public fun setRepeatMode(enableRepeatMode: Boolean, repeatTimeline: Boolean = true) {}

    /**
     * Seeks to the next [MediaPlaylistItem] in the playlist.
     *
     * If shuffling is enabled, the next [MediaPlaylistItem] is determined by the shuffle order.
     */
    public fun seekToNextMediaPlaylistItem() {}

    /**
     * Seeks to the previous [MediaPlaylistItem] in the playlist.
     *
     * If shuffling is enabled, the previous [MediaPlaylistItem] is determined by the shuffle order.
     */
    public fun seekToPreviousMediaPlaylistItem() {}

    /**
     * Seek the [MediaPlaylistItem] to the specified position in the playlist.
     *
     * @param mediaItemIndex The index of the item to play to position contained in the playlist.
     * @param positionMs The seek position of the specified mediaItemIndex. The seek position should be in the item local
     * time (time relative to start of the item).
     */
    public fun seekTo(mediaItemIndex: Int, positionMs: Long) {}

}
