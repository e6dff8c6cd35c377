/*
 * Android implementation of device information. Build fields and fixed platform strings are read
 * once at construction. The identifier comes from the Google Play Services advertising ID, fetched
 * on the given dispatcher and kept in memory once a non-empty value arrives. Later calls return
 * the cached value without calling Play Services again.
 */
package com.qp.data.persistence.device

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AndroidDeviceInformationStorage(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) : DeviceInformationStorage {

    override val model: String = Build.MODEL

    override val brand: String = Build.BRAND

    override val name: String = Build.DEVICE

    override val appVersion: String = "2.0.25"

    override val platform: String = "Android"
    override val platformHeader: String = "android"

    // cached advertising id, only set once a non-empty one was obtained
    private var advertisingId: String? = null

    /**
     * Runs on ioDispatcher because the advertising ID lookup blocks. Each error type is only
     * printed, so adInfo stays null and the method returns an empty string. A later call then
     * tries again, because nothing was cached.
     */
    override suspend fun getUniqueIdentifier(): String = withContext(ioDispatcher) {
        var identifier = advertisingId
        if (identifier == null) {
            var adInfo: AdvertisingIdClient.Info? = null
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (ignore: IOException) {
                ignore.printStackTrace()
            } catch (ignore: GooglePlayServicesNotAvailableException) {
                ignore.printStackTrace()
            } catch (ex: GooglePlayServicesRepairableException) {
                ex.printStackTrace()
            }

            identifier = adInfo?.id
            // An empty ID is returned as is but not cached, so the next call fetches it again.
            if (identifier?.isNotEmpty() == true) {
                advertisingId = identifier
            }
        }
        return@withContext identifier.orEmpty()
    }
}
