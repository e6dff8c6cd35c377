/*
 * Classifies the active connection as a NetworkType and uses that class to choose between two
 * URLs. getNetworkType sends Wi-Fi through getSpeedFromWIFI and maps cellular radio types to POOR,
 * GOOD or EXCELLENT. checkNetworkType caches the result in two file-level variables, so calls
 * inside the refresh window skip the system queries. getUrl and getUrlString take the second URL
 * only for EXCELLENT and the first one otherwise.
 */
package com.qp.presentation.player.extentions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import com.qp.base.presentation.constants.NetworkType
import com.qp.domain.entities.feed.ContentUrl

/**
 * Time in milliseconds of the last refresh; the value 0 forces the first checkNetworkType call to
 * query the system.
 */
private var previousTime: Long = 0L
/**
 * Cached type returned between refreshes, shared by every Context that calls checkNetworkType.
 */
private var networkType: NetworkType = NetworkType.GOOD

/**
 * Returns null when there is no ConnectivityManager, when the active network has no capabilities
 * on API 24+, or when there is no active network info on older releases.
 */
fun Context.getNetworkType(): NetworkType? {
    val cm =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    cm?.apply {

        // API 24+ reads NetworkCapabilities; older releases use the NetworkInfo type and subtype.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The line below will only be shown active network on the user's device
            val nw = cm.activeNetwork
            val actNw =
                cm.getNetworkCapabilities(nw)
            actNw?.let {
                // Wifi Check
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return getSpeedFromWIFI()
                } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    val tm =
                        this@getNetworkType.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                    // Without READ_PHONE_STATE, dataNetworkType is never read and a cellular link
                    // is reported as UNKNOWN.
                    if (ActivityCompat.checkSelfPermission(
                            this@getNetworkType,
                            Manifest.permission.READ_PHONE_STATE
                        ) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        // 2G radio types map to POOR, 3G-family types to GOOD, LTE, NR and IWLAN
                        // to EXCELLENT, and any type not listed to UNKNOWN.
                        return when (tm.dataNetworkType) {
                            TelephonyManager.NETWORK_TYPE_GPRS -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_EDGE -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_CDMA -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_1xRTT -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_UMTS -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_EVDO_0 -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_EVDO_A -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_HSPA -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_HSDPA -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_HSUPA -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_EVDO_B -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_EHRPD -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.EXCELLENT
                            TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.EXCELLENT
                            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.EXCELLENT
                            else -> NetworkType.UNKNOWN
                        }
                    } else {
                        return NetworkType.UNKNOWN
                    }
                } else {
                    return NetworkType.UNKNOWN
                }
            }
        } else {
            // The inner returns exit the function, so this expression yields null only when
            // activeNetworkInfo is null.
            return cm.activeNetworkInfo?.let {
                return when (it.type) {
                    ConnectivityManager.TYPE_WIFI -> getSpeedFromWIFI()
                    ConnectivityManager.TYPE_MOBILE -> {
                        // Uses the same mapping as the API 24+ branch; a null subtype becomes
                        // UNKNOWN.
                        var subtype = cm.activeNetworkInfo?.subtype
                        return when (subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_EDGE -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_CDMA -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_1xRTT -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.POOR
                            TelephonyManager.NETWORK_TYPE_UMTS -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_EVDO_0 -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_EVDO_A -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_HSPA -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_HSDPA -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_HSUPA -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_EVDO_B -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_EHRPD -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.GOOD
                            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.EXCELLENT
                            TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.EXCELLENT
                            else -> NetworkType.UNKNOWN
                        }
                    }
                    else -> NetworkType.UNKNOWN
                }
            }
        }
        return null
    }
    return null
}

/**
 * downloadPosition must be a valid index whenever the list is non-empty. With urls [a, b],
 * EXCELLENT returns b and any other type returns a; with [a], a is returned for any type; an empty
 * list or empty urls gives an empty string.
 */
fun List<ContentUrl>.getUrl(networkType: NetworkType, downloadPosition: Int): String {
    return if (!this.isNullOrEmpty() && this[downloadPosition].urls.isNotEmpty() && this[downloadPosition].urls.size >= 2) {
        if (networkType == NetworkType.EXCELLENT) {
            this[downloadPosition].urls[1]
        } else {
            this[downloadPosition].urls[0]
        }
    } else {
        if (!this.isNullOrEmpty() && this[downloadPosition].urls.isNotEmpty()) {
            this[downloadPosition].urls[0]
        } else {
            ""
        }
    }
}

/**
 * Makes the same choice as getUrl on a bare list: [a, b] gives b for EXCELLENT and a otherwise,
 * [a] gives a, and an empty list gives an empty string.
 */
fun List<String>.getUrlString(networkType: NetworkType): String {
    return if (this.isNotEmpty() && this.size >= 2) {
        if (networkType == NetworkType.EXCELLENT) {
            this[1]
        } else {
            this[0]
        }
    } else {
        if (this.isNotEmpty()) {
            this[0]
        } else {
            ""
        }
    }
}

fun Context.checkNetworkType(): NetworkType {
    val currentTime = System.currentTimeMillis()
    // Integer division means a refresh happens only when elapsed ms / 10000 exceeds 10, that is
    // after at least 110000 ms: 105000 ms gives 10 and keeps the cache, while 110000 ms gives 11
    // and refreshes.
    if (previousTime == 0L || (currentTime - previousTime) / (1000 * 10) > 10) {
        // A null from getNetworkType is cached as UNKNOWN.
        networkType = getNetworkType() ?: NetworkType.UNKNOWN
        previousTime = currentTime
    }
    return networkType
}

/**
 * On API 29+, a receive speed above 10 Mbps is EXCELLENT, and 10 or less, including an unknown
 * speed, is GOOD. Older releases lack rxLinkSpeedMbps and always give EXCELLENT.
 */
fun Context.getSpeedFromWIFI(): NetworkType {
    val wifiManager =
        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    val wifiInfo = wifiManager.connectionInfo

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        if (wifiInfo.rxLinkSpeedMbps > 10) {
            NetworkType.EXCELLENT
        } else {
            NetworkType.GOOD
        }
    } else {
        NetworkType.EXCELLENT
    }
}
