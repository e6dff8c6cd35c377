/*
 * Picks a media URL by network quality. With two or more entries, NetworkType.EXCELLENT gets the
 * second and every other type gets the first; a single entry is always returned, and no entries
 * give an empty string. For example, [a, b] gives b on EXCELLENT and a otherwise.
 */
package com.qp.feed.extentions

import com.qp.base.presentation.constants.NetworkType
import com.qp.domain.entities.feed.ContentUrl

/**
 * downloadPosition selects the ContentUrl whose urls are used, so it must index into the list.
 */
fun List<ContentUrl>.getUrl(networkType: NetworkType, downloadPosition: Int): String {
    if (this.isNotEmpty() && this[downloadPosition].urls.isNotEmpty() && this[downloadPosition].urls.size >= 2) {
        return if (networkType == NetworkType.EXCELLENT) this[downloadPosition].urls[1] else this[downloadPosition].urls[0]
    } else if (this.isNotEmpty() && this[downloadPosition].urls.isNotEmpty()) {
        return this[downloadPosition].urls[0]
    }
    return ""
}

fun List<String>.getUrlString(networkType: NetworkType): String {
    if (this.isNotEmpty() && this.size >= 2) {
        return if (networkType == NetworkType.EXCELLENT) this[1] else this[0]
    } else if (this.isNotEmpty()) {
        return this[0]
    }
    return ""
}
