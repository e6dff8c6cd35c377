/*
 * Shows short and long toasts. Each short toast cancels the previous short one through the shared
 * currentToast, so rapid calls do not queue up. Long toasts are not tracked.
 */
package com.qp.presentation.utils

import android.content.Context
import android.widget.Toast

object DialogUtil {
    private var currentToast: Toast? = null
    fun showToast(context: Context?, msg: String?) {
        // Callers pass a fragment's context or activity, which is null once it is detached.
        if (context == null) return
        currentToast?.cancel()
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.show()
        currentToast = toast
    }
    fun showLongToast(context: Context, msg: String?) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
        toast.show()
    }

}
