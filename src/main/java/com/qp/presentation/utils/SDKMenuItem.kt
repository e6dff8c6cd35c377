/*
 * Menu entry holding a label, an icon path, an action URI that defaults to empty, and an
 * AppItemType.
 */
package com.qp.presentation.utils

import com.qp.presentation.utils.enums.AppItemType

data class SDKMenuItem (
    val title : String,
    val iconPath : String,
    val uriAction : String = "",
    val type : AppItemType
)
