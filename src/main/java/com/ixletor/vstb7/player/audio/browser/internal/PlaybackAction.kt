/*
 * Collects the string names used for playback commands, queries, notifications, event names and
 * parameter keys, plus two float rate bounds. The class holds no state and no behaviour of its
 * own. Every value is a compile-time constant in the companion object, so a sender and a receiver
 * that refer to the same constant always use the same text. Values are matched as plain strings.
 * Two constants sharing a value would therefore be indistinguishable to whatever reads them, and
 * changing a value breaks any side that still uses the old text.
 */
package com.ixletor.vstb7.player.audio.browser.internal

/**
 * Name constants for playback actions, events and parameters.
 */

class PlaybackAction {
    /**
     * Constants live in the companion object, so they are reached as PlaybackAction.NAME without
     * creating an instance. Each one is a const val, so the Kotlin compiler inlines its value into
     * every call site, and Java sees it as a static final field on PlaybackAction. A changed value
     * therefore reaches a caller only after that caller is recompiled. Editing a value here
     * without rebuilding its users leaves old and new text in use side by side.
     */
    companion object {

        /**
         * Notifies a playback progress update.
         */
        const val NOTIFY_PLAYBACK_PROGRESS_UPDATE: String = "notify-playback-progress-update"
        /**
         * Names the notification sent when stream info changes. Its value shares the notify-
         * prefix with NOTIFY_PLAYBACK_PROGRESS_UPDATE, which keeps notification names apart from
         * the action- command names and the event- names further down.
         * PARAM_ON_STREAM_INFO_CHANGED is a separate key with a different value, so this
         * notification name and that parameter key never match each other.
         */
        const val NOTIFY_ON_STREAM_INFO_CHANGED: String = "notify-on-stream-info-changed"


        /**
         * Action to seek to the live edge.
         */
        const val ACTION_PLAYBACK_SEEK_TO_LIVE_EDGE: String = "action-seek-to-live-edge"

        /**
         * Action to seek backward.
         */
        const val ACTION_PLAYBACK_SEEK_BACKWARD: String = "action-playback-seek-backward"

        /**
         * Action to seek forward.
         */
        const val ACTION_PLAYBACK_SEEK_FORWARD: String = "action-playback-seek-forward"

        /**
         * Action to remove a playback item.
         */
        const val ACTION_PLAYBACK_REMOVE_ITEM: String = "action-playback-remove-item"

        /**
         * Action to remove playback items.
         */
        const val ACTION_PLAYBACK_REMOVE_ITEMS: String = "action-playback-remove-items"

        /**
         * Action to seek to a position.
         */
        const val ACTION_PLAYBACK_SEEK: String = "action-playback-seek"

        /**
         * Action to change the playback rate.
         */
        const val ACTION_PLAYBACK_RATE: String = "action-playback-rate"

        /**
         * Action to change the playback volume.
         */
        const val ACTION_PLAYBACK_VOLUME: String = "action-playback-volume"

        /**
         * Action to add items.
         */
        const val ACTION_PLAYBACK_ADD_ITEMS: String = "action-playback-add-items"

        /**
         * Action to add items at a particular index.
         */
        const val ACTION_PLAYBACK_ADD_ITEMS_AT_INDEX: String = "action-playback-add-items_at_index"

        /**
         * Action to add a playback item.
         */
        const val ACTION_ADD_PLAYBACK_ITEM: String = "action-add-playback-item"

        /**
         * Action to add a playback item at a particular index.
         */
        const val ACTION_ADD_PLAYBACK_ITEM_AT_INDEX: String = "action-add-playback-item_at_index"

        /**
         * Action to replace a playback item.
         */
        const val REPLACE_PLAYBACK_LIST_ITEM: String = "replace-playback-list-item"


        /**
         * Action to move playback list items.
         */
        const val MOVE_PLAYBACK_LIST_ITEMS: String = "move-playback-list-item"

        /**
         * Action to get the playback list item at an index.
         */
        const val GET_PLAYBACK_LIST_ITEM_AT_ITEM: String = "get-playback-list-item-at-index"

        /**
         * Action to get all playback list items.
         */
        const val GET_ALL_PLAYBACK_ITEMS: String = "get-all-playback-list-items"

        /**
         * Action to get the playback list item count.
         */
        const val GET_PLAYBACK_ITEM_COUNT: String = "get-playback-list-item-count"

        /**
         * Action to get the current playback item.
         */
        const val GET_CURRENT_PLAYBACK_ITEM: String = "get-current-playback-item"


        /**
         * Action to get the current playback item index.
         */
        const val GET_CURRENT_PLAYBACK_ITEM_INDEX: String = "get-current-playback-item-index"

        /**
         * Action to check if there is any next item in playback list.
         */
        const val HAS_NEXT_PLAYBACK_ITEM: String = "has-next-playback-item"

        /**
         * Action to check if there is any previous item in playback list.
         */
        const val HAS_PREVIOUS_PLAYBACK_ITEM: String = "has-previous-playback-item"

        /**
         * Action to get the next playback item index.
         */
        const val GET_NEXT_PLAYBACK_ITEM_INDEX: String = "get-next-playback-item-index"
        /**
         * Query for the index of the previous playback item, the counterpart of
         * GET_NEXT_PLAYBACK_ITEM_INDEX. Like the other get- and has- names, the string only
         * identifies the request and carries no index itself. Any answer has to come back through
         * whatever channel the caller uses to send it.
         */
        const val GET_PREVIOUS_PLAYBACK_ITEM_INDEX: String = "get-previous-playback-item-index"
        /**
         * Command to jump to a given position in the playback list. The string names the command
         * only and carries no index, so the target index has to be supplied alongside it. Its
         * value differs from ACTION_PLAYBACK_SEEK, which names a seek to a position within the
         * stream, so a seek by list index and a seek by position stay distinguishable.
         */
        const val ACTION_SEEK_TO_PARTICULAR_INDEX: String = "action-seek-to-particular-index"

        /**
         * Action to clear the playback list.
         */
        const val CLEAR_PLAYBACK_LIST: String = "clear-playback-list"
        /**
         * Action to update current stream metadata.
         */
        const val ACTION_UPDATE_METADATA: String = "action-update-metadata"

        /**
         * Received event from system if user wishes to play the stream.
         */
        const val RAW_EVENT_USER_REQUEST_TO_PLAY: String = "event-user-request-to-play"

        /**
         * Received event from system if user wishes to pause the stream.
         */
        const val RAW_EVENT_USER_REQUEST_TO_PAUSE: String = "event-user-request-to-pause"

        /**
         * Parameter key for the current playback position. Its value reads current-position rather
         * than echoing the CONTENT wording of the constant's name, so a search for the raw text
         * must use current-position. It is also distinct from PARAM_PLAYBACK_SEEK_POSITION, so a
         * reported position and a requested seek target can sit in the same set of extras without
         * overwriting each other.
         */
        const val PARAM_CONTENT_POSITION: String = "current-position"

        /**
         * Extra parameter defining current epoch time of stream (If available).
         */
        const val PARAM_CONTENT_EPOCH_TIME: String = "content-epoch-time"

        /**
         * Extra parameter defining current duration of stream (If available).
         */
        const val PARAM_CONTENT_DURATION: String = "content-duration"

        /**
         * Parameter key for the playback duration. Its value is the only key here that carries a
         * unit suffix, ms. Because it differs from PARAM_CONTENT_DURATION, both durations can be
         * carried in the same set of extras without one replacing the other.
         */
        const val PARAM_PLAYBACK_DURATION: String = "playback-duration-ms"

        /**
         * Extra parameter defining the initial start time.
         */
        const val PARAM_INITIAL_START_TIME: String = "initial-start-time"

        /**
         * Extra parameter defining current media item URL.
         */
        const val PARAM_MEDIA_URL: String = "media-url"

        /**
         * Extra parameter defining size of bundle.
         */
        const val PARAM_BUNDLE_SIZE: String = "bundle-size"


        /**
         * Extra parameter defining playback speed multiplier.
         */
        const val PARAM_PLAYBACK_SPEED: String = "playback-speed"

        /**
         * Extra parameter defining playback rate multiplier.
         */
        const val PARAM_PLAYBACK_RATE: String = "playback-rate"

        /**
         * Extra parameter defining playback pitch.
         */
        const val PARAM_PLAYBACK_PITCH: String = "playback-pitch"

        /**
         * Extra parameter defining current position to seek.
         */
        const val PARAM_PLAYBACK_SEEK_POSITION: String = "playback-seek-position"

        /**
         * Extra parameter defining current Android native metadata of the current stream.
         */
        const val PARAM_ANDROID_MEDIA_METADATA: String = "android-media-metadata"

        /**
         * Extra parameter defining current ExoPlayer media item.
         */
        const val PARAM_EXO_MEDIA_ITEM: String = "exo- media-item"

        /**
         * Extra parameter defining current ExoPlayer state.
         */
        const val PARAM_EXO_CURRENT_STATE: String = "exoplayer-current-state"

        /**
         * Extra parameter defining current media format.
         */
        const val PARAM_MEDIA_FORMAT: String = "media-format"

        /**
         * Extra parameter defining current playback is for live.
         */
        const val PARAM_IS_PLAYING_LIVE: String = "is-playing-live"

        /**
         * Extra parameter defining current playback is for audio only.
         */
        const val PARAM_IS_PLAYING_AUDIO_ONLY_STREAM: String = "is-playing-audio-only-stream"

        /**
         * Extra parameter while adding an item to the playlist.
         */
        const val PARAM_ADD_PLAYBACK_ITEM: String = "playback-add-playback-item"

        /**
         * Extra parameter while adding items to the playlist.
         */
        const val PARAM_ADD_PLAYBACK_ITEMS: String = "playback-add-playback-items"

        /**
         * Extra parameter while playback has an error.
         */
        const val PARAM_PLAYBACK_ERROR: String = "playback-error"

        /**
         * Extra parameter playback volume.
         */
        const val PARAM_PLAYBACK_VOLUME: String = "playback-volume"

        /**
         * Extra parameter playback suppression reason.
         */
        const val PARAM_PLAYBACK_SUPPRESSION_REASON: String = "suppression-reason"

        /**
         * Extra parameter media item transition reason.
         */
        const val PARAM_MEDIA_ITEM_TRANSITION_REASON: String = "media-item-transition-reason"
        /**
         * Extra parameter streaminfo
         */
        const val PARAM_ON_STREAM_INFO_CHANGED: String = "on-stream-info"

        /**
         * When user wants to add input argument as index.
         */
        const val PARAM_INDEX_AT: String = "index-at"

        /**
         * When user wants to add input argument as index.
         */
        const val PARAM_INDEX_1: String = "index-1"

        /**
         * When user wants to add input argument as index.
         */
        const val PARAM_INDEX_2: String = "index-2"

        /**
         * Event received when ExoPlayer reports a playback error.
         */
        const val EVENT_EXO_ON_PLAYBACK_ERROR: String = "event-on-playback-error"

        /**
         * Event received when ExoPlayer state gets changed.
         */
        const val EVENT_EXO_PLAYBACK_STATE_CHANGED: String = "event_playback_state_changed"

        /**
         * Event received when ExoPlayer playback parameters change.
         */
        const val EVENT_EXO_PLAYBACK_PARAMETERS_CHANGED: String =
            "event-on-playback-parameters-changed"
        /**
         * Event received when ExoPlayer player load happen.
         */
        const val EVENT_EXO_PLAYBACK_INFO_ON_LOADED: String =
            "event-playback-info-on-load"
        /**
         * Event received when ExoPlayer player volume changes.
         */
        const val EVENT_EXO_ON_VOLUME_CHANGED: String = "event-on-volume-changed"

        /**
         * Event received when ExoPlayer player suppression reason changes.
         */
        const val EVENT_EXO_SUPPRESSION_REASON_CHANGED: String =
            "event-suppression-reason-changed"

        /**
         * Event received when ExoPlayer player Tracks change.
         */
        const val EVENT_EXO_ON_TRACK_CHANGED: String = "event-on-track-changed"

        /**
         * Event received when ExoPlayer player transitions to a new media item.
         */
        const val EVENT_EXO_MEDIA_ITEM_TRANSITION: String = "event-on-media-item-transition"

        /**
         * Event received when the player queue changes.
         */
        const val EVENT_PLAYER_QUEUE_CHANGED: String = "event-player-queue-changed"

        /**
         * Max Playback rate.
         */
        const val MAX_PLAYBACK_RATE: Float = 1.0f

        /**
         * Min Playback rate.
         */
        const val MIN_PLAYBACK_RATE: Float = 0.0f
    }
}
