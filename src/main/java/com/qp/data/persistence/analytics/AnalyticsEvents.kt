/*
 * Analytics event that lazily injects device information storage from Koin under the
 * device_information qualifier. addDefaultEvents writes the device ID and platform name into the
 * event's params and returns the same instance, so calls can be chained.
 */
package com.qp.data.persistence.analytics

import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import com.qp.domain.analytics.BaseAnalyticsEvent

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

@Suppress("UNCHECKED_CAST", "UNUSED", "LeakingThis")
class AnalyticsEvents constructor(
    name: String,
    params: MutableMap<String, Any?> = mutableMapOf()
) : BaseAnalyticsEvent(name, params) {


    // Device information used for the default event parameters.
    private val deviceInfoStorage by KoinJavaComponent.inject<AndroidDeviceInformationStorage>(
        AndroidDeviceInformationStorage::class.java,
        named("device_information")
    )

    /**
     * Suspends while the device identifier is fetched, and overwrites any existing device_ID and
     * platform_name entries.
     */
    suspend fun addDefaultEvents(): AnalyticsEvents {

        val deviceId = deviceInfoStorage.getUniqueIdentifier()
        params["device_ID"] = deviceId
        params["platform_name"] = deviceInfoStorage.platform

        return this
    }
}
