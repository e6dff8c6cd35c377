/*
 * Lists the widget layouts, each paired with a lowercase string key.
 */
package com.qp.presentation.emum

enum class WidgetType(val value:String){
    BANNER("banner"),
    TOW_LINE_CIRCULAR("two_line_circular"),
    VIDEO("video"),
    HASHTAG("hashtag"),
    CHALLENGE("challenge"),
    USER("user")
}
