package com.qp.domain.entities.bottomBar

/** Kind of a bottom-bar entry; the host adds its own entries under the "CUSTOMISED" key. */
enum class BottomBarItemType {
    CUSTOMISED
}
