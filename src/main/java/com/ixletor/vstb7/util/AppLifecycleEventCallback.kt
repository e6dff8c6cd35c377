/*
 * Declares four app-level lifecycle notifications, and each default body only logs a warning, so
 * an implementer overrides just the events it needs.
 */
package com.ixletor.vstb7.util

import com.ixletor.vstb7.internal.FoundationInternals

interface AppLifecycleEventCallback {
    fun onAppBackground() {
        FoundationInternals.logger.warn { "OnAppBackground" }
    }

    fun onAppForeground() {
        FoundationInternals.logger.warn { "OnAppForeground" }
    }

    fun onAppPaused() {
        FoundationInternals.logger.warn { "OnAppPaused" }
    }

    fun onAppResumed() {
        FoundationInternals.logger.warn { "OnAppResumed" }
    }
}
