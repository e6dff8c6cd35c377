/*
 * Holds the settings for the media playback notification: which id and channel it uses, what a tap
 * opens, and which transport buttons appear in the full, compact and live views. Callers either
 * construct the data class with named arguments or chain Builder setters, each storing one value
 * and returning the same Builder, then call build to copy every field into a new immutable
 * instance. Both paths start from the same defaults, so an unset property ends up equal either
 * way, apart from the randomly drawn id. Calling build more than once snapshots the Builder's
 * current values each time.
 */
package com.ixletor.vstb7.player.audio

import android.app.PendingIntent
import com.ixletor.vstb7.util.applicationContext

/**
 * Player notification properties.
 *
 * @property playerNotificationId The notification ID to be used for showing media playback notifications.
 * @property playerNotificationChannelId The notification channel ID under which the notification will be grouped.
 * @property pendingIntent The PendingIntent to be invoked when notification is tapped.
 * @property showRewindAction True to show Rewind action button in notifications, false otherwise.
 * @property showFastForwardAction True to show Fast Forward action button in notifications, false otherwise.
 * @property showRewindActionInCompactView True to show Rewind action button in collapsed notifications, false otherwise.
 * @property showFastForwardActionInCompactView True to show Fast Forward action button in collapsed notifications, false otherwise.
 * @property showPreviousAction True to show Previous Track action button in notifications, false otherwise.
 * @property showNextAction True to show Next Track action button in notifications, false otherwise.
 * @property showPlayPauseActions True to show Play and Pause action buttons in notifications, false otherwise.
 * @property showStopAction True to show Stop action button in notifications, false otherwise.
 * @property showPlayPauseActionsLive True to show Play and Pause action buttons for playing media of type 'Live' in
 *    notifications, false otherwise.
 * @property showStopActionForLive True to show Stop action button for playing media of type 'Live' in notifications,
 *    false otherwise.
 */
data class PlayerNotificationProperties(val playerNotificationId: Int? = (1L..10000L).random().toInt(),
                                        val playerNotificationChannelId: String? = applicationContext.packageName,
                                        val pendingIntent: PendingIntent? = null,
                                        val showRewindAction: Boolean = true,
                                        val showFastForwardAction: Boolean = true,
                                        val showRewindActionInCompactView: Boolean = true,
                                        val showFastForwardActionInCompactView: Boolean = true,
                                        val showPreviousAction: Boolean = true,
                                        val showNextAction: Boolean = true,
                                        val showPlayPauseActions: Boolean = true,
                                        val showStopAction: Boolean = false,
                                        val showPlayPauseActionsLive: Boolean = false,
                                        val showStopActionForLive: Boolean = true) {

    /**
     * Builder for [PlayerNotificationProperties].
     *
     * Note: The new [PlayerNotificationProperties] instance will only contain the values provided when calling the
     *       builder methods on the [PlayerNotificationProperties.Builder] instance. Therefore, when using the builder,
     *       remember to set the values for all the properties that need to be customized as the values for the other
     *       properties would be the default ones.
     */
    class Builder {
        /**
         * Drawn once, when the Builder is created, from 1 to 10000 inclusive; the Long range fits
         * in Int, so toInt never overflows. Every build from this Builder reuses the same id,
         * while separate Builders or default constructor calls draw their own ids, which may
         * differ or collide, so a caller needing a fixed id must set it.
         */
        private var playerNotificationId: Int? = (1L..10000L).random().toInt()
        /**
         * Read from applicationContext when the Builder is created, so that context must be
         * available before any Builder is constructed.
         */
        private var playerNotificationChannelId = applicationContext.packageName
        /**
         * Stays null unless set; the setter also accepts null, so an intent set earlier can be
         * cleared again.
         */
        private var pendingIntent: PendingIntent? = null
        private var showRewindAction = true
        private var showFastForwardAction = true
        private var showRewindActionInCompactView = true
        private var showFastForwardActionInCompactView = true
        private var showPreviousAction = true
        private var showNextAction = true
        private var showPlayPauseActions = true
        /**
         * Together with the two live flags below, the defaults hide Stop for regular media, hide
         * Play and Pause for live media, and show Stop for live media.
         */
        private var showStopAction = false
        private var showPlayPauseActionsLive = false
        private var showStopActionForLive = true

        /**
         * Set the notification ID.
         */
        fun playerNotificationId(playerNotificationId: Int) = apply {
            // Takes a non-null Int, so a null id, which the data class allows, can only come from
            // the constructor.
            this.playerNotificationId = playerNotificationId
        }

        /**
         * Set the PendingIntent to be invoked when the notification is tapped.
         */
        fun pendingIntent(pendingIntent: PendingIntent?) = apply {
            // Replaces any earlier value, including with null.
            this.pendingIntent = pendingIntent
        }

        /**
         * Set the notification channel ID.
         */
        fun playerNotificationChannelId(playerNotificationChannelId: String) = apply {
            // Takes a non-null String, so a null channel id can only come from the constructor.
            this.playerNotificationChannelId = playerNotificationChannelId
        }

        /**
         * Set whether to show Rewind action button in notifications.
         */
        fun showRewindAction(showRewindAction: Boolean) =  apply {
            // Affects the full notification only; the compact view has its own flag.
            this.showRewindAction = showRewindAction
        }

        /**
         * Set whether to show Fast Forward action button in notifications.
         */
        fun showFastForwardAction(showFastForwardAction: Boolean) = apply {
            // Affects the full notification only; the compact view has its own flag.
            this.showFastForwardAction = showFastForwardAction
        }

        /**
         * Set whether to show Rewind action button in collapsed notifications.
         */
        fun showRewindActionInCompactView(showRewindActionInCompactView: Boolean) = apply {
            // Stored independently of showRewindAction; build does not reconcile the two, so true
            // here with false there is passed on unchanged.
            this.showRewindActionInCompactView = showRewindActionInCompactView
        }

        /**
         * Set whether to show Fast Forward action button in collapsed notifications.
         */
        fun showFastForwardActionInCompactView(showFastForwardActionInCompactView: Boolean) = apply {
            // Stored independently of showFastForwardAction; build passes any combination through
            // as given.
            this.showFastForwardActionInCompactView = showFastForwardActionInCompactView
        }

        /**
         * Set whether to show Previous Track action button in notifications.
         */
        fun showPreviousAction(showPreviousAction: Boolean) = apply{
            // Last call wins; every setter simply overwrites its field.
            this.showPreviousAction = showPreviousAction
        }

        /**
         * Set whether to show Next Track action button in notifications.
         */
        fun showNextAction(showNextAction: Boolean) = apply {
            // No check ties this to showPreviousAction; each is set on its own.
            this.showNextAction = showNextAction
        }

        /**
         * Set whether to show Play and Pause action buttons in notifications.
         */
        fun showPlayPauseActions(showPlayPauseActions: Boolean) = apply {
            // Covers non-live media; live media uses showPlayPauseActionsLive instead, which
            // defaults to false.
            this.showPlayPauseActions = showPlayPauseActions
        }


        /**
         * Set whether to show Stop action button in notifications.
         */
        fun showStopAction(showStopAction: Boolean) = apply {
            // Defaults to false, unlike its live counterpart, which defaults to true.
            this.showStopAction = showStopAction
        }

        /**
         * Set whether to show Play and Pause action buttons for playing media of type 'Live' in notifications.
         */
        fun showPlayPauseActionsLive(showPlayPauseActionsLive: Boolean) = apply {
            // Separate from showPlayPauseActions, so live and regular media can show different
            // buttons.
            this.showPlayPauseActionsLive = showPlayPauseActionsLive
        }

        /**
         * Set whether to show Stop action button for playing media of type 'Live' in notifications.
         */
        fun showStopActionForLive(showStopActionForLive: Boolean) = apply {
            // Defaults to true, so live media shows Stop unless this is turned off.
            this.showStopActionForLive = showStopActionForLive
        }

        /**
         * Build the [PlayerNotificationProperties] instance for these parameters.
         */
        fun build() = PlayerNotificationProperties(playerNotificationId,
            playerNotificationChannelId,
            pendingIntent,
            showRewindAction,
            showFastForwardAction,
            showRewindActionInCompactView,
            showFastForwardActionInCompactView,
            showPreviousAction,
            showNextAction,
            showPlayPauseActions,
            showStopAction,
            showPlayPauseActionsLive,
            showStopActionForLive)
    }
}
