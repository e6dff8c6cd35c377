/*
 * Two constants, DEFAULT and CUSTOMISED, carrying no attached values.
 */
package com.qp.presentation.utils.enums

enum class AppItemType {
    DEFAULT,
    CUSTOMISED
}
