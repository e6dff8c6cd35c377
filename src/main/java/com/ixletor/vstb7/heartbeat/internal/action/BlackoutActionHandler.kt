/*
 * Turns a blackout decision into a callback. DENY and ALLOW_WITH_UPGRADE pass metadata that
 * carries the blackout URL, together with an error. ALLOW passes metadata alone and no error. Any
 * other action is only logged and never reaches the callback. The companion holds no fields, so
 * handleAction keeps no state between calls.
 */
package com.ixletor.vstb7.heartbeat.internal.action

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.heartbeat.error.HeartbeatErrorCodes
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.event.BlackoutAction
import com.ixletor.vstb7.player.event.BlackoutMetadata

/**
 * @suppress
 *
 * Handler for a subset of [BlackoutAction]s.
 */
internal class BlackoutActionHandler {

    companion object {
        /**
         * Handle the given [BlackoutAction] by notifying an actionFinalizer.
         *
         * @param action the blackout action to handle
         * @param blackoutUrl the url for blackout to direct to
         * @param logger will be used to log action
         * @param actionFinalizer a function that takes in a [BlackoutMetadata] and an [Error]
         */
        @JvmStatic
        fun handleAction(
            action: BlackoutAction,
            blackoutUrl: String?,
            logger: Logger,
            actionFinalizer: (BlackoutMetadata?, Error?) -> Unit) {
            logger.trace { "BlackoutAction: ${action.name}" }

            // The finalizer is invoked synchronously, at most once for each handleAction call.
            when (action) {
                BlackoutAction.DENY, BlackoutAction.ALLOW_WITH_UPGRADE -> actionFinalizer.invoke(
                    BlackoutMetadata(action, blackoutUrl), createBlackoutError(action)
                )
                // ALLOW metadata is built without the URL, so any blackoutUrl passed in is
                // dropped.
                BlackoutAction.ALLOW -> actionFinalizer.invoke(BlackoutMetadata(action), null)
                else -> {
                    // Ignore
                }
            }
        }

        /**
         * Only ALLOW_WITH_UPGRADE selects the upgrade failure code. Every other action falls back
         * to the deny failure code.
         */
        private fun createBlackoutError(blackoutAction: BlackoutAction): Error {
            val errorCode = when (blackoutAction) {
                BlackoutAction.ALLOW_WITH_UPGRADE -> HeartbeatErrorCodes.BLACKOUT_ALLOW_UPGRADE_FAILURE.errorCode
                else -> HeartbeatErrorCodes.BLACKOUT_DENY_FAILURE.errorCode
            }

            // 0x20000 is ORed into the selected code, so an entry code of 0x5 becomes 0x20005. The
            // message comes from the same HeartbeatErrorCodes entry that supplied the code.
            return when (blackoutAction) {
                BlackoutAction.ALLOW_WITH_UPGRADE -> Error(
                    errorCode or 0x20000,
                    HeartbeatErrorCodes.BLACKOUT_ALLOW_UPGRADE_FAILURE.errorMessage)

                else -> Error(
                    errorCode or 0x20000,
                    HeartbeatErrorCodes.BLACKOUT_DENY_FAILURE.errorMessage)
            }
        }
    }
}
