/*
 * Read-only device and app descriptors, plus a suspending lookup of a per-device identifier.
 */
package com.qp.data.persistence.device

interface DeviceInformationStorage {
    val model: String
    val brand: String
    val name: String
    val appVersion: String
    val platform: String
    val platformHeader: String
    suspend fun getUniqueIdentifier(): String
}
