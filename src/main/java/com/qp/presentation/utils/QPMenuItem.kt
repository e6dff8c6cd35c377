/*
 * Immutable menu entry: label, icon path, optional action URI, and QPtemType.
 */
package com.qp.presentation.utils

import com.qp.presentation.utils.enums.QPtemType

data class QPMenuItem (
    val title : String,
    val iconPath : String,
    val uriAction : String = "",
    val type : QPtemType
)
