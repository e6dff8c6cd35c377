/*
 * Quality class of the current connection, measured by NetworkWorkManager and kept in
 * DataHolder.networkType; the players pick a rendition for it.
 */
package com.qp.base.presentation.constants

enum class NetworkType {
    POOR,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
