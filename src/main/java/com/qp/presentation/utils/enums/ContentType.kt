/*
 * Each constant carries a lowercase string value, which file naming compares against.
 */
package com.qp.presentation.utils.enums

enum class ContentType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    GIF("gif"),
    TEXT("text"),
    MULTI("multi")
}
