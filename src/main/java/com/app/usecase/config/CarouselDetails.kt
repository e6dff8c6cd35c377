/*
 * Carousel type plus an optional id and preselected content id, both null by default.
 */
package com.app.usecase.config

import com.app.usecase.constants.QPConstants

data class CarouselDetails(
    val carouselType: QPConstants.CarouselType,
    val id: String? = null,
    val selectedContentId: String? = null
)
