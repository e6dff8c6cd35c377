/*
 * Measures how fast a web page (probeUrl) downloads and records a coarse rating in
 * DataHolder.networkType. doWork first asks NetworkWorkHandler to queue the next run, then starts
 * the request asynchronously. The rating is therefore written later, on OkHttp's callback thread,
 * after doWork has already returned success. startTime and fileSize carry state from the start of
 * the request to the callback.
 */
package com.qp.presentation.workmanegers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.constants.NetworkType
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class NetworkWorkManager(ctx: Context, params: WorkerParameters) :
    Worker(ctx, params) {
    private val client = OkHttpClient()
    private val POOR_BANDWIDTH = 20
    private val AVERAGE_BANDWIDTH = 550
    private val GOOD_BANDWIDTH = 2000
    /**
     * Set just before the call is enqueued and read in onResponse, so the elapsed time includes
     * connection setup as well as the download.
     */
    private var startTime: Long = 0
    private var fileSize = 0L


    override fun doWork(): Result {
        NetworkWorkHandler.onDoWork()
        getNetworkType()
        return Result.success()
    }

    private fun getNetworkType() {
        val request = Request.Builder()
            .url(probeUrl)
            .build()
        startTime = System.currentTimeMillis()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Unexpected code $response")
                }
                response.headers
                val inputStream = response.body?.byteStream()
                // Counts the downloaded bytes, reading in chunks of up to 1024 bytes
                val size = try {
                    val outputStream = ByteArrayOutputStream()
                    val buffer = ByteArray(1024)
                    var read = inputStream!!.read(buffer)
                    while (read != -1) {
                        outputStream.write(buffer, 0, read)
                        read = inputStream.read(buffer)
                    }
                    outputStream.toByteArray()
                    outputStream.size()
                } finally {
                    inputStream!!.close()
                }
                fileSize = size.toLong()
                val time = Math.floor((System.currentTimeMillis() - startTime).toDouble())
                // Divides the downloaded bytes by the elapsed milliseconds (about kB/s): 3 MB in
                // 3000 ms gives 1048 (EXCELLENT), 10 bytes in 300 ms gives 0
                // (POOR). A 0 ms time divides to infinity, which roundToInt turns into
                // Int.MAX_VALUE.
                val bytesPerMillisecond: Int = (fileSize / time).roundToInt()
                // Values up to 20 map to POOR, values up to 550 map to GOOD, and everything above
                // maps to EXCELLENT.
                if (bytesPerMillisecond <= POOR_BANDWIDTH) {
                    DataHolder.networkType = NetworkType.POOR
                } else if (bytesPerMillisecond <= AVERAGE_BANDWIDTH) {
                    DataHolder.networkType = NetworkType.GOOD
                } else DataHolder.networkType = NetworkType.EXCELLENT
            }

        })
    }

    companion object {
        /** The page whose download is timed; a setting, so a run without the internet can point it at this machine. */
        @JvmStatic
        var probeUrl = "https://www.google.com/"
    }
}
