package com.app.usecase.constants

/** Placements of curated rails; value is sent as the `placement` query of `v1/content/curated`. */
enum class CurationEnum(val value: String) {
    HOME("home"),
    DISCOVER("discover")
}
