/*
 * Fixed log line stating that a seek preference cannot be set while casting.
 */
package com.ixletor.vstb7.cast.internal

internal object SeekPreferenceNotApplicableMessage: () -> String {
    override fun invoke(): String {
        return "Setting SeekPreference is not applicable during casting."
    }
}
