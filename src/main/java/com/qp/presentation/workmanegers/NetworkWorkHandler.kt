/*
 * Schedules and cancels one-shot network-check work through one WorkManager held here.
 * createNetworkWorkInstance must run first, because createWork and cancelWork silently skip while
 * workManager is null.
 */
package com.qp.presentation.workmanegers

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object NetworkWorkHandler {

    private var workManager: WorkManager? = null

    private const val TAG = "NetworkWorkManagers"
    private const val DELAY_IN_SECONDS = 60L
    fun createNetworkWorkInstance(context: Context) {
        if (workManager == null) {
            workManager = context.let { WorkManager.getInstance(it) }
        }
    }

    fun createWork(delayInSeconds: Long) {
        val uploadWorkRequest = OneTimeWorkRequestBuilder<NetworkWorkManager>()
            .addTag(TAG)
            .setInitialDelay(delayInSeconds, TimeUnit.SECONDS)
            .build()
        workManager?.enqueue(uploadWorkRequest)
    }

    /**
     * The worker calls this from doWork, so each run queues the next one 60 seconds later until
     * cancelWork removes every request sharing TAG.
     */
    fun onDoWork() {
        createWork(DELAY_IN_SECONDS)
    }

    fun cancelWork() {
        workManager?.cancelAllWorkByTag(TAG)
    }
}
