/*
 * Describes one discover widget and its RailItem list; see-more and load-more default false,
 * position zero.
 */
package com.qp.domain.entities.discover

data class WidgetData(
    val widgetName: String,
    val widgetType: String,
    val widgetContentType: String,
    val isSeeMore: Boolean = false,
    val isLoadMore: Boolean = false,
    val position: Int = 0,
    val data: List<RailItem>,
)
