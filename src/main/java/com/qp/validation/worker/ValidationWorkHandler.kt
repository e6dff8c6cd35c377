/*
 * Schedules and cancels one-time ValidationService work through a single cached WorkManager.
 * createNetworkWorkInstance must run first to fill that cache; until then createWork and
 * cancelWork do nothing. Every request carries the ValidationService tag, which cancelWork uses to
 * drop all of them at once.
 */
package com.qp.validation.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object ValidationWorkHandler {
    /**
     * Stays null until createNetworkWorkInstance runs; later calls keep the first instance.
     */
    private var workManager: WorkManager? = null

    fun cancelWork() {
        workManager?.cancelAllWorkByTag("ValidationService")
    }

    fun createNetworkWorkInstance(context: Context, secretKey: String?, apiKey: String?) {
        if (workManager == null)
            workManager = WorkManager.getInstance(context)
    }

    fun createWork(delay: Long, secretKey: String?, apiKey: String?) {

        val inputData = Data.Builder().putString("secretKey", secretKey)
            .putString("apiKey", apiKey).build()

        val validationWorker =
            OneTimeWorkRequestBuilder<ValidationService>().addTag("ValidationService")

        // The delay is in seconds: a delay of 30 starts the worker no sooner than 30 seconds after
        // it is enqueued.
        workManager?.enqueue(
            validationWorker.setInputData(inputData)
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()
        )
    }
}
