/*
 * Three constants with no attached values, compared only by identity.
 */
package com.qp.presentation.utils.enums

enum class UGCType {
    FULL_UGC,
    PARTAIL_UGC,
    TOP_BAR
}
