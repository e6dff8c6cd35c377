/*
 * Describes one curated rail and its items; all fields have defaults, and only data and viewType
 * can be reassigned.
 */
package com.qp.domain.entities.curation

data class WidgetData(
    val contentType: String = "",
    val placement: String = "",
    val railId: String = "",
    val railName: String = "",
    val thumbnailUrl: String = "",
    val itemCount: Int = 0,
    val position: Int = 0,
    val type: String = "",
    var data :List<RailItem> = emptyList(),
    var viewType: Int = 1
)
