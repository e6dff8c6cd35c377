/*
 * Request body whose only field, a list of video ids, Gson maps to the "videoIds" key.
 */
package com.qp.domain.entities.feed.like

import com.google.gson.annotations.SerializedName

data class VideosLikeRequest(
    @SerializedName("videoIds")
    val videoIds: List<String>
)
