/*
 * Each status carries a string value; INACTIVE's is lowercase, and the rest are uppercase.
 */
package com.qp.presentation.utils.enums

enum class VideoStatus(val value: String) {
    INACTIVE("inactive"),
    BLOCKED("BLOCKED"),
    EXPIRED("EXPIRED"),
    REGION_RESTRICTED("REGION_RESTRICTED"),
    PENDING("PENDING"),
    FAILED("FAILED"),
    DELETED("DELETED")
}
