/*
 * Lists the screens an ad can target, each paired with a display label.
 */
package com.qp.presentation.emum

enum class AdsScreenType(val value: String) {
    HOME("Home"),
    DISCOVER("Discover"),
    ALL("All"),

}
