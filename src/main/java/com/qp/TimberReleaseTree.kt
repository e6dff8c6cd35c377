/*
 * Timber tree whose log override ignores every argument, so planting it writes no output anywhere.
 */
package com.qp

import timber.log.Timber

/**
 * A logging implementation which does not log anything
 */
internal class TimberReleaseTree : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?,
    ) {
        // do nothing
    }
}
