/*
 * The same two constants as AppItemType, with no values attached.
 */
package com.qp.presentation.utils.enums

enum class QPtemType {
    DEFAULT,
    CUSTOMISED
}
