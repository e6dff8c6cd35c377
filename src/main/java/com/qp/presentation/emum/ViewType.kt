/*
 * viewType values of feed and rail items that are ad slots rather than content (content items keep
 * the default 1).
 */
package com.qp.presentation.emum

enum class ViewType(val value: Int) {
    NativeAddType(2),
    BannerAddType(3)
}
