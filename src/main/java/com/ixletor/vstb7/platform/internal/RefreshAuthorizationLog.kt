/*
 * Builds the refresh-attempt trace message lazily, stamped with boot-relative time when invoked.
 */
package com.ixletor.vstb7.platform.internal

import android.os.SystemClock

internal object RefreshAuthorizationLog : () -> String  {
    override fun invoke() = "refresh_authorization: ${SystemClock.elapsedRealtime()}"
}
