/*
 * Plain holder for one media item: its titles, synopsis, thumbnail, deeplink, stream manifests in
 * mpd and m3u8 form, and lists of genres, contributors, characters and hashtags. Every field is
 * non-null and none has a default.
 */
package com.qp.domain.entities.profile

data class MetakeyData(
    val thumbnail: String,
    val id: String,
    val mediaType: String,
    val mediaSubType: String,
    val sbu: String,
    val fullSynopsis: String,
    val shortTitle: String,
    val fullTitle: String,
    val contentSubject: String,
    val mpd: String,
    val m3u8: String,
    val genres: List<String>,
    val contributors: List<String>,
    val characters: List<String>,
    val hashtags: List<String>,
    val deeplinkUrl: String,
)
