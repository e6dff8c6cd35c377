/*
 * Timber debug tree that adds the caller's source line number to each tag and filters output by
 * the log level it reads from the shared config. The config is read again on every log call.
 */
package com.qp

import android.util.Log
import com.app.usecase.config.ConfigManager

import timber.log.Timber

class ConfigAwareDebugTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String {
        return super.createStackElementTag(element) + ":" + element.lineNumber
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Because the level is read on each call, a config change takes effect without planting a
        // new tree.
        val configManager: ConfigManager = QPInitializer.configManager
        val logLevel = configManager.configModel.logLevel

        // Level 2 lets everything through; otherwise the configured priority and above are logged
        if (logLevel == Log.VERBOSE || priority >= logLevel) {
            super.log(priority, tag, message, t)
        }
    }
    
}
