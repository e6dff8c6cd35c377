/*
 * Maps a heartbeat action to an optional error callback. Each of the three abort actions produces
 * an Error built from its matching HeartbeatErrorCodes entry. All other actions are logged and
 * ignored. handleAction chooses which actions go forward, and createHeartbeatActionError builds
 * the Error only for the actions it receives.
 */
package com.ixletor.vstb7.heartbeat.internal.action

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.heartbeat.error.HeartbeatErrorCodes
import com.ixletor.vstb7.heartbeat.model.HeartbeatAction
import com.ixletor.vstb7.logging.Logger

/**
 * @suppress
 *
 * Handler for a subset of [HeartbeatAction]s
 */
internal class HeartbeatActionHandler {

    companion object {
        /**
         * Handle the given [HeartbeatAction] by notifying an actionFinalizer.
         *
         * @param action the heartbeat action to handle
         * @param logger will be used to log action
         * @param actionFinalizer a function that takes in an [Error] to send to a consumer
         */
        @JvmStatic
        fun handleAction(action: HeartbeatAction, logger: Logger, actionFinalizer: (Error?) -> Unit) {
            logger.trace { "HeartbeatAction: ${action.name}" }

            // Here the finalizer always receives a non-null Error, even though its parameter is
            // nullable. It is never called for non-abort actions.
            when (action) {
                HeartbeatAction.ABORT_ROAMING, HeartbeatAction.ABORT_NOT_ENTITLED, HeartbeatAction.ABORT_BLACKOUT ->
                    actionFinalizer.invoke(createHeartbeatActionError(action))
                else -> {
                    // Ignore
                }
            }
        }

        /**
         * Each code is ORed with 0x20000, so an entry code of 0x3 becomes 0x20003. The message is
         * taken unchanged from the same entry.
         */
        private fun createHeartbeatActionError(
            heartbeatAction: HeartbeatAction
        ) = when (heartbeatAction) {
            HeartbeatAction.ABORT_ROAMING -> Error(
                HeartbeatErrorCodes.ACTION_ABORT_ROAMING.errorCode or 0x20000,
                HeartbeatErrorCodes.ACTION_ABORT_ROAMING.errorMessage)

            HeartbeatAction.ABORT_NOT_ENTITLED -> Error(
                HeartbeatErrorCodes.ACTION_ABORT_NOT_ENTITLED.errorCode or 0x20000,
                HeartbeatErrorCodes.ACTION_ABORT_NOT_ENTITLED.errorMessage)

            HeartbeatAction.ABORT_BLACKOUT -> Error(
                HeartbeatErrorCodes.ACTION_ABORT_BLACKOUT.errorCode or 0x20000,
                HeartbeatErrorCodes.ACTION_ABORT_BLACKOUT.errorMessage)

            else -> Error(-1)
        }
    }
}
